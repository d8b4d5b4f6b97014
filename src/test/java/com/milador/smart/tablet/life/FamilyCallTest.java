package com.milador.smart.tablet.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.life.FamilyCallActivity;
import com.milador.smart.tablet.view.life.FamilyCallDetailActivity;
import com.milador.smart.tablet.view.life.FamilyDelActivity;
import com.milador.smart.tablet.viewmodel.life.FamilyCallViewModel;
import com.milador.smart.tablet.widget.life.FamilyCallViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Family numbers: list, add through the detail screen, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class FamilyCallTest {

    /** The view's text; "" while a status page (loading) stands in for the content. */
    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Types into an edit screen and commits with the toolbar, returning its result to the caller. */
    private static void commit(Activity caller, Intent opened, String value, String refusal) {
        Activity edit = AppHost.open(opened);
        AppHost.type(edit, R.id.et_name, "");
        AppHost.click(edit, R.id.tv_toolbar_commit);
        assertEquals(refusal, AppHost.toast());
        AppHost.type(edit, R.id.et_name, value);
        AppHost.click(edit, R.id.tv_toolbar_commit);
        assertTrue(AppHost.waitFor(edit::isFinishing));
        shadowOf(caller).receiveResult(opened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppHost.waitFor(() -> true);
    }

    @Test
    public void listAddEditAndDelete() throws Exception {
        Activity main = LifeHost.main();
        LifeHost.device(11, "智能手环", "aiqiangua:bracelet:865067030001234");
        Bundle b = new Bundle();
        b.putInt("bracelet_id", 11);
        FamilyCallActivity family = LifeHost.route(main, "/app/view/life/FamilyCallActivity", b, -1);
        FamilyCallViewModel vm = new ViewModelProvider(family).get(FamilyCallViewModel.class);
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().size() == 2));

        // Add: the detail screen starts empty; the name creates the entry, the number is written to it.
        family.newFamilyCallContact(null);
        FamilyCallDetailActivity detail = AppHost.follow(family);
        AppHost.click(detail, R.id.layout_name);
        commit(detail, AppHost.nextStarted(detail), "孙子", "请输入名称");
        assertEquals("孙子", text(detail, R.id.tv_name));
        AppHost.click(detail, R.id.layout_contact_number);
        Intent phone = AppHost.nextStarted(detail);
        assertTrue(phone.getIntExtra("family_call_id", 0) > 3);
        Activity phoneEdit = AppHost.open(phone);
        AppHost.type(phoneEdit, R.id.et_name, "12345");
        AppHost.click(phoneEdit, R.id.tv_toolbar_commit);
        assertEquals("电话号码格式不正确", AppHost.toast());
        commit(detail, phone, "13512345678", "请输入手机号码");
        assertEquals("13512345678", text(detail, R.id.tv_contact_number));
        // The photo goes to the entry just made, not to a new one.
        LifeHost.pickPhoto(detail);

        // The list shows the new entry after a refresh; tapping a row opens its detail, read back.
        vm.refresh();
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().size() == 3));
        FamilyCallViewData added = vm.dataList.getValue().get(2);
        assertEquals("13512345678", added.getContactNumber());
        assertEquals(LifeHost.PNG, added.getImage().replaceAll("\\s", ""));
        family.goFamilyCallDetail(added);
        FamilyCallDetailActivity shown = AppHost.follow(family);
        assertTrue(AppHost.waitFor(() -> "孙子".equals(text(shown, R.id.tv_name))));

        // Delete: tick the first two rows, toolbar delete, confirm.
        family.delUser();
        Intent delIntent = AppHost.nextStarted(family);
        FamilyDelActivity del = AppHost.open(delIntent);
        RecyclerView rows = AppHost.view(del, R.id.rv_content);
        assertTrue(AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() >= 2));
        AppHost.view(rows.getChildAt(0), R.id.cb_del).performClick();
        ((CheckBox) AppHost.view(rows.getChildAt(1), R.id.cb_del)).performClick();
        AppHost.click(del, R.id.iv_toolbar_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppHost.view(confirm, R.id.tv_positive).performClick();
        assertTrue(AppHost.waitFor(del::isFinishing));
        // The list reloads on the delete screen's result.
        shadowOf(family).receiveResult(delIntent, shadowOf(del).getResultCode(), shadowOf(del).getResultIntent());
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().size() == 1));
        assertEquals("孙子", vm.dataList.getValue().get(0).getName());
    }
}
