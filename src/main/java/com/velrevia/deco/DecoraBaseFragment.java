package com.velrevia.deco;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velrevia.deco.rest.providers.DecoraRestServiceProvider;

import rx.Subscription;

/**
 * Base of every screen: inflates the layout, binds its views, creates the presenter, and sets the
 * action bar's title and Up each time the screen starts.
 */
public abstract class DecoraBaseFragment extends Fragment {

    private Runnable mPendingReply;
    private Subscription mRequest;

    protected abstract View inflateLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void initPresenter();

    protected abstract void setToolbarTitle();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateLayout(inflater, container);
        ButterKnife.bind(this, view);
        initPresenter();
        return view;
    }

    /**
     * Runs after onViewCreated, and again when the screen comes back from the back stack. Up is
     * hidden unless setToolbarTitle asks for it.
     */
    @Override
    public void onStart() {
        super.onStart();
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        setToolbarTitle();
    }

    /**
     * While the screen is not resumed, keeps a reply to be handled when it resumes, since changing
     * screens after the activity has saved its state throws. Returns true when the reply was kept.
     */
    protected boolean keepUntilResumed(Runnable reply) {
        if (isResumed()) {
            return false;
        }
        mPendingReply = reply;
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPendingReply != null) {
            Runnable reply = mPendingReply;
            mPendingReply = null;
            reply.run();
        }
    }

    /**
     * Keeps the subscription of a request whose reply needs the view, so that it ends with the
     * view and a reply still on its way is dropped.
     */
    protected void endWithView(Subscription request) {
        mRequest = request;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequest != null) {
            mRequest.unsubscribe();
        }
    }

    /**
     * Shows the fragment in the activity's container, replacing the current screen, or adding it
     * over it when replace is false.
     */
    protected void replace(Fragment fragment, boolean addToBackStack, boolean replace) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(R.id.container, fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    protected DecoraRestServiceProvider getProvider() {
        return DecoraRestServiceProvider.getInstance(getContext());
    }

    protected void setTitleText(@StringRes int title) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    protected void setBackEnabled() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void setManager(RecyclerView recyclerView, boolean hasFixedSize) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    /**
     * The school code saved by the school code screen, or null before one is saved.
     */
    protected String getSavedSchoolCode() {
        return getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("sc_code", null);
    }

    private ActionBar getActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        return activity == null ? null : activity.getSupportActionBar();
    }
}
