/*
 * Subclass of AppCompatButton that adds no behavior; its single constructor is the two-argument
 * form that layout inflation calls.
 */
package android.itcs.webclock.commons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The login keypad's button.
 */
public class CuboidButton extends AppCompatButton {

    public CuboidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
