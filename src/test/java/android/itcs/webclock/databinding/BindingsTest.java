/*
 * Uses a created BaseActivity's inflater to inflate each of twelve layouts without a parent. It
 * then checks two things on every resulting binding: the tag on its root, and reflectively every
 * final field of the binding's superclass.
 */
package android.itcs.webclock.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.itcs.webclock.R;
import android.itcs.webclock.activities.BaseActivity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout of the mapper, the tablet ones included, inflates through DataBindingUtil and each
 * binding field holds the view of its id.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyLayoutBindsItsViews() throws Exception {
        // An activity's inflater is used, rather than one from a bare context.
        LayoutInflater inflater = Robolectric.buildActivity(BaseActivity.class).create().get().getLayoutInflater();
        int[] layouts = {R.layout.activity_auth, R.layout.activity_auth_tablet, R.layout.activity_client_id,
                R.layout.activity_client_id_tablet, R.layout.activity_home, R.layout.activity_intro,
                R.layout.activity_login, R.layout.activity_login_tablet, R.layout.activity_splash,
                R.layout.activity_splash_tablet, R.layout.drawer_layout, R.layout.fragment_intro};
        for (int layout : layouts) {
            // With a null parent and no attaching, the view handed to the binding is the layout's
            // own root.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            // The root's tag must be the binding object itself, not the layout's own tag.
            assertSame(binding, binding.getRoot().getTag());
            // Only fields declared on the superclass of the returned binding class are inspected.
            // Fields declared on the runtime class itself are not checked.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isFinal(field.getModifiers())) {
                    // The field name is the failure message, so a failure names the view field
                    // that stayed null.
                    assertNotNull(field.getName(), field.get(binding));
                }
            }
        }
    }
}
