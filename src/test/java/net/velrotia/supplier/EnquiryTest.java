package net.velrotia.supplier;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.inquire.InquireListActivity;
import net.velrotia.supplier.ui.inquire.InquireListFragment;

import static net.velrotia.supplier.AppDriver.click;
import static net.velrotia.supplier.AppDriver.texts;
import static net.velrotia.supplier.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Enquiries: lists by status, claims, the detail with paid customer info, part pictures and the
 * voice note, offers with own or quick-created products, and the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EnquiryTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver("/enquiry.json");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The enquiry list, opened from the home tile, on its tab. */
    private InquireListActivity list(int tab) {
        MainActivity main = app.login("13900000009", "abc123");
        main.findViewById(R.id.layout_main_enquiry).performClick();
        InquireListActivity list = app.next(InquireListActivity.class);
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(tab).select();
        waitFor(() -> texts(page(list)).size() > 0);
        return list;
    }

    /** The shown page of the list's pager. */
    static View page(InquireListActivity list) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        return ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments()
                .get(pager.getCurrentItem()).getView();
    }

    /** The row of a list under root that shows text. */
    static View row(View root, String text) {
        View v = AppDriver.find(root, text);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the row of a list under root that shows text. */
    static void clickRow(View root, String text) {
        View v = row(root, text);
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        AppDriver.idle();
    }

    @Test
    public void listsEnquiriesByStatusWithCounts() {
        InquireListActivity list = list(0);
        List<String> shown = texts(page(list));
        assertTrue(shown.toString(), shown.contains("XH0001"));
        assertFalse(shown.contains("XH0002"));
        assertEquals("1", ((android.widget.TextView) ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1)
                .getCustomView().findViewById(R.id.badgeview_target)).getText().toString());
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(3).select();
        waitFor(() -> texts(page(list)).contains("XH0004"));
        assertTrue(texts(page(list)).contains("已过期"));
    }

    @Test
    public void claimsTheTappedRowWhichMovesToUnquoted() {
        InquireListActivity list = list(0);
        assertEquals(Arrays.asList("XH0001", "XH0005"), sns(page(list)));
        click(row(page(list), "XH0005"), "认领");
        waitFor(() -> texts(row(page(list), "XH0005")).contains("认领人：李四"));
        JsonObject claim = app.backend.find("enquiryClaims", "enquiryId", 5);
        assertEquals(5, claim.get("supplierUserId").getAsInt());
        assertNull(app.backend.find("enquiryClaims", "enquiryId", 1));
        ((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        ((InquireListFragment) list.getSupportFragmentManager().getFragments().get(1)).onRefresh();
        waitFor(() -> sns(page(list)).contains("XH0005"));
        assertEquals(Arrays.asList("XH0002", "XH0005"), sns(page(list)));
    }

    /** The enquiry numbers shown under root. */
    static List<String> sns(View root) {
        List<String> out = new ArrayList<>();
        for (String t : texts(root)) {
            if (t.startsWith("XH")) {
                out.add(t);
            }
        }
        return out;
    }
}
