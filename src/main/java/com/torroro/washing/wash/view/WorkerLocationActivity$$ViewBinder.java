/*
 * Connects the location screen's annotated view fields to the views in its layout, and releases
 * them again. bind looks up each view by resource id in the given source with findRequiredView,
 * then casts it to the field's type. Each lookup carries a description of its field, so a missing
 * view or a wrong type is reported by field name instead of leaving the field null. unbind sets
 * the same ten fields back to null, so the activity stops holding its views once the binding is
 * released.
 */
package com.torroro.washing.wash.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.torroro.washing.R;

/**
 * The type bound T extends WorkerLocationActivity lets this class assign the activity's
 * package-private fields directly, which works only because both classes share the package.
 */
public class WorkerLocationActivity$$ViewBinder<T extends WorkerLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view local is reused for every lookup. Each cast happens right after its own find,
    // so the cast always checks the view just found.
    view = finder.findRequiredView(source, R.id.map_worker_location, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_worker_location, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_worker_location_cancel_order, "field 'tv_cancel_order'");
    target.tv_cancel_order = finder.castView(view, R.id.tv_worker_location_cancel_order, "field 'tv_cancel_order'");
    view = finder.findRequiredView(source, R.id.tv_worker_location_see_order, "field 'tv_see_order'");
    target.tv_see_order = finder.castView(view, R.id.tv_worker_location_see_order, "field 'tv_see_order'");
    // The service link is bound to the title bar's right-hand id rather than a screen-specific id,
    // so the layout must contain that bar or binding fails.
    view = finder.findRequiredView(source, R.id.tv_tab_right, "field 'tv_service'");
    target.tv_service = finder.castView(view, R.id.tv_tab_right, "field 'tv_service'");
    view = finder.findRequiredView(source, R.id.tv_worker_location_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_worker_location_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_worker_location_good, "field 'tv_good'");
    target.tv_good = finder.castView(view, R.id.tv_worker_location_good, "field 'tv_good'");
    view = finder.findRequiredView(source, R.id.iv_worker_location_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_worker_location_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.iv_worker_location_phone, "field 'iv_phone'");
    target.iv_phone = finder.castView(view, R.id.iv_worker_location_phone, "field 'iv_phone'");
    view = finder.findRequiredView(source, R.id.tv_worker_location_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_worker_location_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_worker_location_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_worker_location_distance, "field 'tv_distance'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, in the same order; any field added to bind needs a
    // matching line here.
    target.mMapView = null;
    target.tv_cancel_order = null;
    target.tv_see_order = null;
    target.tv_service = null;
    target.tv_name = null;
    target.tv_good = null;
    target.iv_head = null;
    target.iv_phone = null;
    target.tv_title = null;
    target.tv_distance = null;
  }
}
