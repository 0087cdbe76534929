/*
 * Connects BrandListActivity's lvBrand, cleanBtn and searchEdit fields to their views in source,
 * casting each to the field's type. unbind clears all three.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class BrandListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.goods.BrandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_brand, "field 'lvBrand'");
    target.lvBrand = (ListView) finder.castView(view, R.id.lv_brand, "field 'lvBrand'");
    // The cleanBtn field is bound to the view with id btn_clear, so here the field name and the
    // layout id differ.
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'cleanBtn'");
    target.cleanBtn = (ImageButton) finder.castView(view, R.id.btn_clear, "field 'cleanBtn'");
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = (EditText) finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
  }

  @Override public void unbind(T target) {
    target.lvBrand = null;
    target.cleanBtn = null;
    target.searchEdit = null;
  }
}
