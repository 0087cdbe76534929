/*
 * Binds the notes row holder's three TextViews to views found by id in a row, and clears those
 * references again on unbind.
 */
package net.velrotia.supplier.ui.boutique;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class CoutomerNotesListActivity$NotesListAdapter$ViewHolder$$ViewBinder<T extends CoutomerNotesListActivity.NotesListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a row
    // layout missing any of these three views cannot be bound; castView then types the view for
    // the field.
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'tvCommentDate'");
    target.tvCommentDate = finder.castView(view, R.id.tv_comment_date, "field 'tvCommentDate'");
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
  }

  @Override public void unbind(T target) {
    // Nulling each field that bind set leaves the holder with no reference to the row's views.
    target.tvCommentContent = null;
    target.tvCommentDate = null;
    target.tvCommentName = null;
  }
}
