/*
 * Opens the invoice manager with an empty Intent and checks a listed invoice and its status, the
 * filter drawer's options and the path from a row to the detail page.
 */
package com.belrerel.meeting.signup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.belrerel.meeting.AppTest;
import com.belrerel.meeting.R;
import com.belrerel.meeting.mine.invoice.InvocieDetailActivity;
import com.belrerel.meeting.mine.invoice.InvocieManageActivity;

import org.junit.Test;

/** Invoice management: the list, its filter drawer and the detail page. */
public class InvoiceTest extends AppTest {

    @Test
    public void invoiceListFiltersAndOpensTheDetail() {
        Activity a = start(InvocieManageActivity.class, new Intent());
        // The row's text view is found before the drawer opens and is only clicked once the filter
        // checks are done.
        View row = viewWithText(a.getWindow().getDecorView(), "王小明");
        assertNotNull(viewWithText(a.getWindow().getDecorView(), "已开票"));
        click(a, "筛选");
        DrawerLayout drawer = a.findViewById(R.id.dl_invoice);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        // The drawer's second child is taken as the filter panel that slide has opened.
        View panel = drawer.getChildAt(1);
        assertNotNull(viewWithText(panel, "电子发票"));
        // The loop below climbs to the view whose parent is the RecyclerView, the row that carries
        // the click.
        assertNotNull(viewWithText(panel, "待开票"));
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity detail = next(a);
        assertTrue(detail instanceof InvocieDetailActivity);
        assertNotNull(viewWithText(detail.getWindow().getDecorView(), "发票详情"));
    }
}
