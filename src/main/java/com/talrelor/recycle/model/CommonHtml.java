package com.talrelor.recycle.model;

/**
 * The about or help page: its HTML, plain text, address and type.
 */
public class CommonHtml {
    private String htmlContent;
    private String textContent;
    private String url;
    private String type;

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
