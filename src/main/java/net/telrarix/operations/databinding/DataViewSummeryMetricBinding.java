/*
 * Binds the summary metric layout. inflate produces the tree from
 * R.layout.data_view_summery_metric, and bind resolves two TextViews and a MaterialRippleLayout by
 * id before building the binding. Lookups run in a fixed order, and the first missing one ends
 * binding with an exception naming that id. The root LinearLayout is stored twice, as rootView and
 * topLayout, so either field reaches the same view.
 */
package net.telrarix.operations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.operations.R;

/**
 * ViewBinding for data_view_summery_metric.xml
 */
public final class DataViewSummeryMetricBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView expectedValueTv;

    /**
     * Typed as the ripple library's layout, so the view at metrics_lyt must be that class or a
     * subclass. The generic lookup result is cast to this type, and any other view type throws
     * ClassCastException in bind.
     */
    @NonNull
    public final MaterialRippleLayout metricsLyt;

    @NonNull
    public final TextView summeryTv;

    @NonNull
    public final LinearLayout topLayout;

    private DataViewSummeryMetricBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView expectedValueTv,
            @NonNull MaterialRippleLayout metricsLyt,
            @NonNull TextView summeryTv,
            @NonNull LinearLayout topLayout
    ) {
        this.rootView = rootView;
        this.expectedValueTv = expectedValueTv;
        this.metricsLyt = metricsLyt;
        this.summeryTv = summeryTv;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataViewSummeryMetricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewSummeryMetricBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here. The addView call below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.data_view_summery_metric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DataViewSummeryMetricBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is expected_value_tv, metrics_lyt, summery_tv. If only summery_tv is
        // absent, the first two succeed and id is R.id.summery_tv at the break.
        missingId: {
            id = R.id.expected_value_tv;
            TextView expectedValueTv = ViewBindings.findChildViewById(rootView, id);
            if (expectedValueTv == null) {
                break missingId;
            }

            id = R.id.metrics_lyt;
            MaterialRippleLayout metricsLyt = ViewBindings.findChildViewById(rootView, id);
            if (metricsLyt == null) {
                break missingId;
            }

            id = R.id.summery_tv;
            TextView summeryTv = ViewBindings.findChildViewById(rootView, id);
            if (summeryTv == null) {
                break missingId;
            }

            // Taken by cast rather than looked up, because the child search starts below the root.
            LinearLayout topLayout = (LinearLayout) rootView;

            return new DataViewSummeryMetricBinding((LinearLayout) rootView, expectedValueTv, metricsLyt, summeryTv, topLayout);
        }
        // The id left from the failed step is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
