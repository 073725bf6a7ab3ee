/*
 * Checks shared helpers that the app relies on: digit normalisation, number formatting with units,
 * UTC-to-Qatar time conversion, and how the car-list request rewrites the caller's criteria map
 * before it becomes JSON. Each test calls the static helpers and compares exact strings. Only the
 * last test starts the backend, because it drives a real list request.
 */
package com.CaldeNo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.CaldeNo.ApiServices.GetListOfCarsForSale;
import com.CaldeNo.common.AsciiNumberConverter;
import com.CaldeNo.common.Common;
import com.CaldeNo.common.JsonHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** The rules of com.CaldeNo.common that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void arabicAndPersianDigitsAreReadAsAsciiNumbers() {
        // The Arabic thousands separator is dropped and the Arabic decimal separator becomes a
        // dot, so the digits read as 150000.5.
        assertEquals("150000.5", Common.arabicToDecimal("١٥٠٬٠٠٠٫٥"));
        assertEquals("2024-05-01", AsciiNumberConverter.normalizeDigitsInString("۲۰۲۴-۰۵-۰۱"));
        // Spaces, brackets and the hyphen are removed and the leading plus stays.
        assertEquals("+97455123456", AsciiNumberConverter.normalizePhoneLike("+٩٧٤ ٥٥ (١٢)-٣٤٥٦"));
    }

    @Test
    public void pricesAndMileageAreGroupedWithTheirUnits() {
        Context ctx = AppDriver.app();
        assertEquals("150,000 " + ctx.getString(R.string.Currency_Symbol), Common.PriceToString(ctx, 150000, true));
        // With the flag false no unit is added, and 1234.567 is grouped and rounded to two places.
        assertEquals("1,234.57", Common.PriceToString(ctx, 1234.567, false));
        assertEquals("85,000 " + ctx.getString(R.string.Mileage_Unit), Common.MilageToString(ctx, 85000, true));
    }

    @Test
    public void serverTimesInUtcShowInQatarTime() {
        // 22:30 UTC plus Qatar's three hours is 01:30, which crosses midnight, so the shown day
        // moves forward by one.
        assertEquals("02/05/2024", Common.getQatarFormatDate("2024-05-01 22:30:00"));
        assertEquals("02/05/2024 01:30", Common.getQatarFormatDateTime("2024-05-01 22:30:00"));
        assertEquals("01/05/2024", Common.getQatarFormatDate("2024-05-01"));
        assertEquals("NA", Common.getQatarFormatDate("NA"));
        assertTrue(Common.getUTCDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void theFilterSentForAListIsJsonOfTheCriteriaWithPagingAndSort() throws Exception {
        AppDriver.startBackend();
        HashMap<String, String> criteria = new HashMap<>();
        criteria.put("Type_ID", "2");
        criteria.put("Make_ID", "a \"quoted\" value");

        // Get rewrites the caller's map in place: Type_ID becomes Category_ID, and the first
        // argument and the sort key are added as Offset and Sort_By. The JSON below is built from
        // that same map.
        new GetListOfCarsForSale().Get(20, 10, criteria, "lb_Sort_By_Price_Asc", "All");

        JSONObject json = new JSONObject(JsonHelper.convertToJson(criteria));
        assertEquals("2", json.getString("Category_ID"));
        assertFalse(json.has("Type_ID"));
        assertEquals("a \"quoted\" value", json.getString("Make_ID"));
        assertEquals("20", json.getString("Offset"));
        assertEquals("lb_Sort_By_Price_Asc", json.getString("Sort_By"));
    }
}
