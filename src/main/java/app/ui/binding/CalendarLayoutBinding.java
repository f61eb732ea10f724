/*
 * Holds the parts of several layouts, or a calendar's resolved styles, in nine shared Object
 * fields. The kind field records which constructor filled them: 3, 2, 0 and 1 for the four view
 * constructors in order, and 4 for the Context one. The runtime type of each field depends on
 * kind, so readers must cast by kind; dividerPaint, for example, is a TextView for kinds 0 to 3
 * but a Paint for kind 4. The Context constructor reads the theme's calendar style once and keeps
 * one CalendarItemStyles per day and year state, plus a Paint for the range fill.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.CalendarItemStyles;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

import software.quadelin.mobilewallet.seedphrase.testnet.R;
import state.ViewStateHolder;

public final class CalendarLayoutBinding {
    /**
     * The fields are typed Object because each constructor stores different view classes in them,
     * and only kind tells what to cast each one to.
     */
    public final Object secondaryView;
    public final Object dividerPaint;
    public final Object containerView;
    public final int kind;
    public final Object primaryView;
    public final Object tertiaryView;
    public final Object leadingView;
    public final Object contentView;
    public final Object stateView;

    public CalendarLayoutBinding(RelativeLayout secondaryView, 
                                 LinearLayout tertiaryView,
                                 ImageView leadingView,
                                 RelativeLayout containerView,
                                 ConstraintLayout primaryView,
                                 TextView dividerPaint,
                                 TextView contentView,
                                 RelativeLayout stateView) {
        // Kind 3: primaryView is a ConstraintLayout, and secondaryView, containerView and
        // stateView hold RelativeLayouts.
        this.kind = 3;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.leadingView = leadingView;
        this.containerView = containerView;
        this.primaryView = primaryView;
        this.dividerPaint = dividerPaint;
        this.contentView = contentView;
        this.stateView = stateView;
    }

    public CalendarLayoutBinding(ConstraintLayout primaryView, 
                                 View secondaryView,
                                 TextView dividerPaint,
                                 ImageView tertiaryView,
                                 View leadingView,
                                 TextView containerView,
                                 ConstraintLayout contentView,
                                 View stateView) {
        // Kind 2: primaryView and contentView are ConstraintLayouts, while secondaryView,
        // leadingView and stateView accept any View.
        this.kind = 2;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.dividerPaint = dividerPaint;
        this.tertiaryView = tertiaryView;
        this.leadingView = leadingView;
        this.containerView = containerView;
        this.contentView = contentView;
        this.stateView = stateView;
    }

    public CalendarLayoutBinding(ConstraintLayout primaryView, 
                                 Button secondaryView,
                                 Button tertiaryView,
                                 ToolbarBinding leadingView,
                                 LinearLayoutCompat containerView,
                                 ScrollView contentView,
                                 ViewStateHolder stateView,
                                 TextView dividerPaint) {
        // Kind 0: leadingView keeps a nested ToolbarBinding and stateView a ViewStateHolder, not
        // plain views.
        this.kind = 0;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.leadingView = leadingView;
        this.containerView = containerView;
        this.contentView = contentView;
        this.stateView = stateView;
        this.dividerPaint = dividerPaint;
    }

    public CalendarLayoutBinding(CoordinatorLayout primaryView, 
                                 RecyclerView tertiaryView,
                                 ToolbarBinding leadingView,
                                 Button secondaryView,
                                 LinearLayout containerView,
                                 CoordinatorLayout contentView,
                                 TextView dividerPaint,
                                 ViewStateHolder stateView) {
        this.kind = 1;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.leadingView = leadingView;
        this.secondaryView = secondaryView;
        this.containerView = containerView;
        this.contentView = contentView;
        this.dividerPaint = dividerPaint;
        this.stateView = stateView;
    }

    public CalendarLayoutBinding(Context context) {
        // Kind 4 stores style objects rather than views; the calendar style attribute must resolve
        // in the theme, since resolveOrThrow throws when it is absent.
        this.kind = 4;
        // The indexes read below are material's MaterialCalendar_* positions in the attribute array
        // passed here. An attribute that is not set yields resource id 0.
        TypedArray styleAttrs = context.obtainStyledAttributes(
                MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()),
                com.google.android.material.R.styleable.MaterialCalendar
        );

        // The four day states map to primaryView (plain day), stateView (invalid), secondaryView
        // (selected) and tertiaryView (today), each built from the style id read for that state.
        this.primaryView = CalendarItemStyles.create(context, styleAttrs.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayStyle, 0));
        this.stateView = CalendarItemStyles.create(context, styleAttrs.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.secondaryView = CalendarItemStyles.create(context, styleAttrs.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.tertiaryView = CalendarItemStyles.create(context, styleAttrs.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle, 0));

        // The range fill colour list is read here but used only after the year styles, to colour
        // the Paint.
        ColorStateList highlightColor = MaterialResources.getColorStateList(context, styleAttrs, com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor);

        // Year cells follow the same pattern: leadingView for a plain year, containerView for the
        // selected year and contentView for today's year.
        this.leadingView = CalendarItemStyles.create(context, styleAttrs.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearStyle, 0));
        this.containerView = CalendarItemStyles.create(context, styleAttrs.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.contentView = CalendarItemStyles.create(context, styleAttrs.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle, 0));

        Paint rangePaint = new Paint();
        this.dividerPaint = rangePaint;
        // Only the list's default colour is kept, so any state-specific colours in rangeFillColor
        // do not reach the Paint.
        rangePaint.setColor(highlightColor.getDefaultColor());

        // Recycling comes last because every read above uses styleAttrs, and a TypedArray must not
        // be read after recycle.
        styleAttrs.recycle();
    }

    /**
     * Both branches cast primaryView the same way, so kind does not change the result. The cast
     * succeeds for kinds 0, 2 and 3, which store a ConstraintLayout there, and throws
     * ClassCastException for kinds 1 and 4.
     */
    public final ConstraintLayout getRootLayout() {
        switch(kind) {
            case 0: 
                return (ConstraintLayout) primaryView;
            default: 
                return (ConstraintLayout) primaryView;
        }
    }
}
