/*
 * Base activity with helpers for subclasses to add and remove support-library fragments, and to
 * show dialog fragments that take themselves out of the fragment manager when dismissed. Every
 * commit uses a state-loss-tolerant variant, so these helpers can run after the activity has saved
 * its state.
 */
package com.ixtavan.playbackui.activity;

import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.ixtavan.playbackui.base.BaseDialogFragment;

public class PBBaseActivity extends AppCompatActivity {

    /**
     * Shortcut that adds the fragment without a tag and passes false for addToStack.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment, false, null);
    }

    protected void addFragment(int containerViewId, Fragment fragment, boolean addToStack, String tag) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // A null tag selects the untagged add, so the fragment can then only be reached by
        // container id or by reference.
        if (tag == null) {
            beginTransaction.add(containerViewId, fragment);
        } else {
            beginTransaction.add(containerViewId, fragment, tag);
        }
        // Allows the commit even after onSaveInstanceState; the change runs asynchronously and may
        // be lost if the state is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    protected void removeFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            // On API 24 and up the removal is carried out synchronously, so the fragment is gone
            // when this method returns; on older versions it is only queued.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                transaction.commitNowAllowingStateLoss();
            }else {
                transaction.commitAllowingStateLoss();
            }
        }
    }

    protected void showDialogFragment(final BaseDialogFragment dialogFragment) {

        // The tag is the class's simple name followed by its hash code, e.g. a class X with hash
        // 1234 gives "X1234", and onDismiss rebuilds the same string to find it.
        dialogFragment.show(getSupportFragmentManager().beginTransaction(),dialogFragment.getClass().getSimpleName()+dialogFragment.hashCode());
        // Runs the show transaction now, so the dialog exists before getDialog() is called below.
        getSupportFragmentManager().executePendingTransactions();
        dialogFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When the activity is finishing, no cleanup transaction is started.
                if (isFinishing()){
                    return;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Fragment currentDiaFragment = getSupportFragmentManager().findFragmentByTag(dialogFragment.getClass().getSimpleName()+dialogFragment.hashCode());
                // If the fragment is already gone, an empty transaction is still committed.
                if (currentDiaFragment!=null) {
                    transaction.remove(currentDiaFragment);
                }
                transaction.commitAllowingStateLoss();

            }
        });

    }
}
