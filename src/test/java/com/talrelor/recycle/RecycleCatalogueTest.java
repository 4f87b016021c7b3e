package com.talrelor.recycle;

import static org.junit.Assert.assertEquals;

import com.talrelor.recycle.model.DeviceList;
import com.talrelor.recycle.model.DeviceProductList;
import com.talrelor.recycle.model.HistoryPrice;
import com.talrelor.recycle.model.SelectOption;
import com.talrelor.recycle.model.SelectPage;
import com.talrelor.recycle.modelreflact.DeviceResponseModel;
import com.talrelor.recycle.modelreflact.EvaluateResultModel;
import com.talrelor.recycle.modelreflact.ProductListRequestModel;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs B3 and B4: browsing the backend's catalogue, and valuing a device from its answers.
 */
public class RecycleCatalogueTest extends RecycleBackendCase {

    @Test
    public void browsesTheCatalogue() {
        assertEquals(3, api.getBrandList().getBrandList().size());
        DeviceProductList page = api.getproductList(1, 1);
        assertEquals(3, page.getPageInfo().getTotalPage());
        assertEquals(1200, page.getProductList().get(0).getMaxPrice());
        DeviceList all = api.getAllBrandAndProduct();
        assertEquals("Acme Max 256G", all.getBrandList().get(0).getProductList().get(4).getName()); // on the last page

        api.searchProduct("Max", 1);
        assertEquals(105, api.searchProduct("Max", 1).getProductList().get(0).getId());
        assertEquals(Arrays.asList("Max", "Acme One", "Zeta"), api.getHotSearch());
        DeviceResponseModel phones = api.getDevices("phone");
        assertEquals(2, phones.brandList.size());
        assertEquals(5, phones.brandList.get(0).getProductList().size());
        assertEquals("Tabco", api.loadTypeBrand().typeList.get(1).brandList.get(0).name);
        ProductListRequestModel request = new ProductListRequestModel();
        request.typeId = 1;
        request.page = 2;
        assertEquals("Acme Two 64G", api.loadProductList(request).productList.get(0).getProductname());
    }

    @Test
    public void keepsTheCatalogueInItsCache() {
        assertEquals("Acme Max 256G", api.getAllDevicesFromCache().getBrandList().get(0).getProductList().get(4).getName());
        stopBackend();
        assertEquals(2, api.getAllDevicesFromCache().getBrandList().size()); // from the file
        assertEquals("Zeta Z5 64G 青春版", api.getAllDevicesFromCache().getBrandList().get(1).getProductList().get(0).getName());
    }

    @Test
    public void valuesADevice() {
        SelectOption option = api.getOptionList(101);
        List<SelectPage> pages = option.getSelectPages();
        assertEquals("Screen", pages.get(2).getPageTitle());
        pages.get(1).setSelectIndex(1); // camera faulty: 20 % off
        assertEquals(0, api.evaluatePrice(option).getPrice()); // two pages unanswered: refused
        pages.get(0).setSelectIndex(0);
        pages.get(2).setSelectIndex(1); // screen scratched: 10 % off
        EvaluateResultModel valued = api.evaluatePrice(option);
        assertEquals(840, valued.getPrice());
        assertEquals(LocalDate.now().toString(), valued.getData());

        HistoryPrice history = api.getHistoryPrice(101);
        assertEquals(1200, history.getPriceList().get(3).getPrice());
        assertEquals(1100, history.getForecast_price()); // 100 a month less
        assertEquals(30, history.getForecast_interval());
        assertEquals(1, history.getForecast_intervalType());
        assertEquals(740, api.getForcastPrice("1", "p1", "101", "840"));
        assertEquals(-11111111, api.getForcastPrice("1", "p1", "999", "840"));
        assertEquals("2100", api.getHighPriceRecycleModel().productList.get(0).getMaxprice());
    }
}
