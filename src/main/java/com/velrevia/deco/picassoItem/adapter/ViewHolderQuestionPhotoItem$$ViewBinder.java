/*
 * Wires a question-photo row's views into its holder and sends taps on its card to the holder's
 * click handler. The InnerUnbinder constructor does all the work. It looks up each view by id as a
 * required view of the given type and stores it straight into the holder's package-visible fields.
 * It also gives the card a click listener, and unbind reverses all of this.
 */
package com.velrevia.deco.picassoItem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velrevia.deco.R;

public class ViewHolderQuestionPhotoItem$$ViewBinder<T extends ViewHolderQuestionPhotoItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Keeps the holder and the card view so unbind can clear the fields and detach the listener;
   * after unbind the holder is null, so a second unbind throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends ViewHolderQuestionPhotoItem> implements Unbinder {
    protected T target;

    private View view2131296421;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.photo = finder.findRequiredViewAsType(source, R.id.image_question_view_photo, "field 'photo'", ImageView.class);
      target.mAskedDate = finder.findRequiredViewAsType(source, R.id.txv_asked_date, "field 'mAskedDate'", TextView.class);
      target.mUserName = finder.findRequiredViewAsType(source, R.id.txv_user, "field 'mUserName'", TextView.class);
      target.mReplies = finder.findRequiredViewAsType(source, R.id.txv_view_replies, "field 'mReplies'", TextView.class);
      target.mQuestion = finder.findRequiredViewAsType(source, R.id.txv_teac_question, "field 'mQuestion'", TextView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_ques_photo, "field 'progressBar'", ProgressBar.class);
      // The card is fetched once as a plain View so that one instance can be both cast into the
      // field and given the listener; its description names both uses, so an error about a missing
      // view reports both.
      view = finder.findRequiredView(source, R.id.photo_quest_card_view, "field 'mCardView' and method 'onClick'");
      target.mCardView = finder.castView(view, R.id.photo_quest_card_view, "field 'mCardView'");
      view2131296421 = view;
      // The debouncing listener ignores a click that arrives before an earlier one has been
      // handled, so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.photo = null;
      target.mAskedDate = null;
      target.mUserName = null;
      target.mReplies = null;
      target.mQuestion = null;
      target.progressBar = null;
      target.mCardView = null;

      // Removing the listener drops the anonymous listener's reference to the holder, so the card
      // no longer keeps the holder reachable.
      view2131296421.setOnClickListener(null);
      view2131296421 = null;

      this.target = null;
    }
  }
}
