package com.dravator.basic.rft.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/** The program guide's date row: the week up to the given day, across a month and year end. */
public class EPGFragmentTest {

    @Test
    public void buildDatesGivesTheWeekEndingTodayOldestFirst() {
        Calendar today = Calendar.getInstance();
        today.set(2027, Calendar.JANUARY, 3);
        List<EPGFragment.ProgramDate> dates = EPGFragment.buildDates(today);

        assertEquals(EPGFragment.DAYS, dates.size());
        assertEquals("2026-12-28", dates.get(0).date);
        assertEquals(12, dates.get(0).month);
        assertEquals(28, dates.get(0).day);
        assertNull(dates.get(0).label);
        assertEquals("2027-01-03", dates.get(6).date);
        assertEquals("今天", dates.get(6).label);
        for (int i = 0; i < 6; i++) {
            assertNull(dates.get(i).label);
        }
    }
}
