/*
 * Connects the view fields of WashHomeActivity to their layout views and disconnects them again.
 * bind looks up each id in source through the Finder, casts the found view to the type of the
 * field and stores it on the target. unbind sets the same seventeen fields back to null. bind has
 * to run before the activity touches any of these fields, and after unbind they are null again, so
 * any later use of them would throw NullPointerException.
 */
package com.torroro.washing.wash.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torroro.washing.R;
import com.torroro.washing.common.NoScrollListView;

/**
 * The type bound lets this binder serve WashHomeActivity and any subclass of it, because it only
 * writes fields declared on WashHomeActivity.
 */
public class WashHomeActivity$$ViewBinder<T extends WashHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, since each found view is stored on the target
        // right after it is found.
        View view;
        // findRequiredView fails at once if the layout has no view with this id, instead of
        // leaving the field null; the quoted text only names the field in that error message.
        view = finder.findRequiredView(source, R.id.tv_wash_home_change_location, "field 'tv_change'");
        // castView returns the type of the field it is assigned to, here TextView, so a view of an
        // unrelated class at this id fails here rather than later in the activity.
        target.tv_change = finder.castView(view, R.id.tv_wash_home_change_location, "field 'tv_change'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_address_name, "field 'tv_address_name'");
        target.tv_address_name = finder.castView(view, R.id.tv_wash_home_address_name, "field 'tv_address_name'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_address_title, "field 'tv_address_title'");
        target.tv_address_title = finder.castView(view, R.id.tv_wash_home_address_title, "field 'tv_address_title'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_address_address, "field 'tv_address_address'");
        target.tv_address_address = finder.castView(view, R.id.tv_wash_home_address_address, "field 'tv_address_address'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_address_people, "field 'tv_address_people'");
        target.tv_address_people = finder.castView(view, R.id.tv_wash_home_address_people, "field 'tv_address_people'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_commit, "field 'tv_commit'");
        target.tv_commit = finder.castView(view, R.id.tv_wash_home_commit, "field 'tv_commit'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_add, "field 'tv_add_car'");
        target.tv_add_car = finder.castView(view, R.id.tv_wash_home_add, "field 'tv_add_car'");
        view = finder.findRequiredView(source, R.id.iv_wash_home_wash_reservation_bottom, "field 'iv_reservation_bottom'");
        target.iv_reservation_bottom = finder.castView(view, R.id.iv_wash_home_wash_reservation_bottom, "field 'iv_reservation_bottom'");
        view = finder.findRequiredView(source, R.id.iv_wash_home_wash_now_bottom, "field 'iv_now_bottom'");
        target.iv_now_bottom = finder.castView(view, R.id.iv_wash_home_wash_now_bottom, "field 'iv_now_bottom'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_wash_reservation_time, "field 'tv_reservation_time'");
        target.tv_reservation_time = finder.castView(view, R.id.tv_wash_home_wash_reservation_time, "field 'tv_reservation_time'");
        view = finder.findRequiredView(source, R.id.rl_wash_home_wash_now, "field 'rl_now'");
        target.rl_now = finder.castView(view, R.id.rl_wash_home_wash_now, "field 'rl_now'");
        view = finder.findRequiredView(source, R.id.rl_wash_home_wash_reservation, "field 'rl_reservation'");
        target.rl_reservation = finder.castView(view, R.id.rl_wash_home_wash_reservation, "field 'rl_reservation'");
        // rv_car and nlv_service go through the same generic cast, so the layout must hold a
        // RecyclerView and a NoScrollListView (or subclasses) at these ids.
        view = finder.findRequiredView(source, R.id.rv_wash_home_car, "field 'rv_car'");
        target.rv_car = finder.castView(view, R.id.rv_wash_home_car, "field 'rv_car'");
        view = finder.findRequiredView(source, R.id.nlv_wash_home, "field 'nlv_service'");
        target.nlv_service = finder.castView(view, R.id.nlv_wash_home, "field 'nlv_service'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_ticket_name, "field 'tv_ticket_name'");
        target.tv_ticket_name = finder.castView(view, R.id.tv_wash_home_ticket_name, "field 'tv_ticket_name'");
        view = finder.findRequiredView(source, R.id.tv_wash_home_ticket_price, "field 'tv_ticket_price'");
        target.tv_ticket_price = finder.castView(view, R.id.tv_wash_home_ticket_price, "field 'tv_ticket_price'");
        view = finder.findRequiredView(source, R.id.rl_wash_ticket, "field 'rl_ticket'");
        target.rl_ticket = finder.castView(view, R.id.rl_wash_ticket, "field 'rl_ticket'");
    }

    @Override
    public void unbind(T target) {
        target.tv_change = null;
        target.tv_address_name = null;
        target.tv_address_title = null;
        target.tv_address_address = null;
        target.tv_address_people = null;
        target.tv_commit = null;
        target.tv_add_car = null;
        target.iv_reservation_bottom = null;
        target.iv_now_bottom = null;
        target.tv_reservation_time = null;
        target.rl_now = null;
        target.rl_reservation = null;
        target.rv_car = null;
        target.nlv_service = null;
        target.tv_ticket_name = null;
        target.tv_ticket_price = null;
        target.rl_ticket = null;
    }
}
