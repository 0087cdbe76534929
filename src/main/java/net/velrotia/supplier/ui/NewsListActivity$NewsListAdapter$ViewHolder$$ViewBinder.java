/*
 * Fills and clears the five view fields of a news list row holder: bind looks each one up by its
 * resource id in the given source and casts it to the field's type, and unbind sets all five back
 * to null.
 */
package net.velrotia.supplier.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class NewsListActivity$NewsListAdapter$ViewHolder$$ViewBinder <T extends NewsListActivity.NewsListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent from the
        // source, so a row layout missing any of these ids cannot be bound; castView reports a
        // type mismatch the same way.
        View articleImageView = (View) finder.findRequiredView(source, R.id.articleImage, "field 'articleImage'");
        target.articleImage = (ImageView) finder.castView(articleImageView, R.id.articleImage, "field 'articleImage'");
        View articleTitleTextViewView = (View) finder.findRequiredView(source, R.id.articleTitleTextView, "field 'articleTitleTextView'");
        target.articleTitleTextView = (TextView) finder.castView(articleTitleTextViewView, R.id.articleTitleTextView, "field 'articleTitleTextView'");
        View artcleContextTextViewView = (View) finder.findRequiredView(source, R.id.artcleContextTextView, "field 'artcleContextTextView'");
        target.artcleContextTextView = (TextView) finder.castView(artcleContextTextViewView, R.id.artcleContextTextView, "field 'artcleContextTextView'");
        View articleDateTextViewView = (View) finder.findRequiredView(source, R.id.articleDateTextView, "field 'articleDateTextView'");
        target.articleDateTextView = (TextView) finder.castView(articleDateTextViewView, R.id.articleDateTextView, "field 'articleDateTextView'");
        View articleReadTextViewView = (View) finder.findRequiredView(source, R.id.articleReadTextView, "field 'articleReadTextView'");
        target.articleReadTextView = (TextView) finder.castView(articleReadTextViewView, R.id.articleReadTextView, "field 'articleReadTextView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references stops the holder from pointing at row views after unbinding.
        target.articleImage = null;
        target.articleTitleTextView = null;
        target.artcleContextTextView = null;
        target.articleDateTextView = null;
        target.articleReadTextView = null;
    }
}
