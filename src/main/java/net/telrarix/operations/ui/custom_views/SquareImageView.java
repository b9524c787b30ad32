/*
 * A RoundedImageView kept square by measuring its height with the same spec as its width, with
 * rounding and drawing left to the parent class.
 */
package net.telrarix.operations.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.makeramen.roundedimageview.RoundedImageView;

public class SquareImageView extends RoundedImageView {

    public SquareImageView(Context context) {
        super(context);
    }
   

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
   

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 200px the height spec is also exactly 200px, so the view measures
        // 200 by 200.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        try {
            super.setLayoutParams(params);
        }catch (Exception r){
            super.setLayoutParams(params);
        }
    }
}
