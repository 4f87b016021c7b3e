package com.talrelor.recycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talrelor.recycle.modelreflact.FeedbackRequestDetailModel;
import com.talrelor.recycle.modelreflact.RegionVisitTimeDateModel;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

/**
 * Jobs B8 and B9: the regions served, and the backend's texts, messages and feedback.
 */
public class RecycleContentTest extends RecycleBackendCase {

    @Test
    public void findsTheRegionsServed() {
        assertEquals("Harbor", api.getRegionAreaAll().get(1).cityList.get(0).getName());
        assertEquals(3, api.getRegionAll().size());
        assertEquals("Harbor Line", api.getAllSubway().get(2).lineName);
        List<RegionVisitTimeDateModel> visits = api.getRegionVisitTime("3301");
        assertEquals(LocalDate.now().plusDays(1).toString(), visits.get(0).date);
        assertEquals("14:00-18:00", visits.get(2).timeList.get(1));
        assertNull(api.getRegionVisitTime("9999")); // no visits there
        assertEquals("River Province", api.getProvince(120.2, 30.3));
        assertTrue(api.isSuggestNowCity(116.4, 39.9)); // a city served
        assertFalse(api.isSuggestNowCity(120.2, 30.3)); // a province is no city
    }

    @Test
    public void showsTextsMessagesAndTakesFeedback() {
        assertEquals("We buy used phones and pay within a day.", api.getAbout().getTextContent());
        assertEquals("<p>Value the phone, place the order, post it for free.</p>", api.getHelp().getHtmlContent());
        assertEquals("Free pickup", api.getBannerData().bannerList.get(1).title);
        assertEquals(0, api.getMessageCenterListData(1).messageList.get(1).isRead);
        assertTrue(api.updateRead("m2").isSucceed());
        assertEquals(1, api.getMessageCenterListData(1).messageList.get(1).isRead);
        assertEquals("d3", api.loadDiscoveryList(2, 1).discoveryList.get(0).id);
        assertEquals("Price", api.getFeedbackType().get(1).name);
        assertFalse(api.submitFeedback(" ")); // no text
        assertTrue(api.submitFeedback("Pickup came early"));
        FeedbackRequestDetailModel detail = new FeedbackRequestDetailModel();
        detail.typeId = 2;
        detail.content = "Fair price";
        assertEquals("{\"feedbackId\":2}", api.addFeedback(detail).getJson());
    }
}
