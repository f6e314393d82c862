package com.dravator.basic.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParseNewsUtilsTest {

    private static ResponseBody body(String json) {
        return ResponseBody.create(json, MediaType.get("application/json"));
    }

    @Test
    public void pageFieldsAndListComeFromDataOrFromTheTop() {
        NewsContentResult api = ParseNewsUtils.parseNewsContent(body(
                "{\"status\":200,\"msg\":\"ok\",\"data\":{\"pageNum\":2,\"total\":31,\"list\":[{\"id\":\"7\",\"title\":\"A\"}]}}"));
        assertTrue(api._success);
        assertEquals(2, api.getPageNum());
        assertEquals(31, api.getTotal());
        assertEquals("A", api.getList().get(0).getTitle());
        assertTrue(api.getSaveTime() > 0);

        NewsContentResult array = ParseNewsUtils.parseNewsContent(body("{\"status\":200,\"data\":[{\"id\":\"1\"},{\"id\":\"2\"}]}"));
        assertEquals(2, array.getList().size());

        NewsContentResult staticJson = ParseNewsUtils.parseNewsContent(body("{\"version\":5,\"list\":[{\"id\":\"3\"}]}"));
        assertTrue(staticJson._success);
        assertEquals(5, staticJson.getVersion());
        assertEquals("3", staticJson.getList().get(0).getId());
    }

    @Test
    public void failuresGiveAFailedResultWithAnEmptyList() {
        NewsContentResult refused = ParseNewsUtils.parseNewsContent(body("{\"status\":500,\"msg\":\"415\"}"));
        assertFalse(refused._success);
        assertTrue(refused.isUsInvalid());

        NewsContentResult notJson = ParseNewsUtils.parseNewsContent(body("<html>"));
        assertFalse(notJson._success);
        assertEquals("数据解析异常", notJson._response);
        assertTrue(notJson.getList().isEmpty());

        NewsContentResult http = ParseNewsUtils.parseNewsContent(Response.error(404, body("")));
        assertFalse(http._success);
        assertEquals(404, http._responseCode);
        assertEquals("数据加载异常", http._response);
    }

    @Test
    public void itemListUnderAMissingKeyIsEmpty() throws Exception {
        assertEquals(1, ParseNewsUtils.parseNewsItemList("{\"carouselList\":[{\"id\":\"9\"}]}", "carouselList").size());
        assertTrue(ParseNewsUtils.parseNewsItemList("{}", "dataList").isEmpty());
    }
}
