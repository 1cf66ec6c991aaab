/*
 * Robolectric tests that check the app's resources as the runtime resolves them: R fields map back
 * to matching resource names, the login and ad layouts inflate with the expected views, and
 * strings, drawables and manifest entries hold their values. Every test reads through one shared
 * application context, so the tests need no particular order.
 */
package com.garvalia.ssjx.yj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.text.InputType;
import android.view.*;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.garvalia.ssjx.guopan.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field f : type.getFields()) {
                    // getResourceName returns "package:type/name", and splitting on the colon
                    // keeps "type/name". So the field tips in R.id must resolve to "id/tips"
                    // whichever package owns it.
                    assertEquals(type.getSimpleName() + "/" + f.getName(),
                            context.getResources().getResourceName(f.getInt(null)).split(":")[1]);
                }
            }
        }
    }

    @Test
    public void loginScreenHasLabelledFieldsInOrder() {
        ViewGroup login = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.plugin_login, null);
        int[] ids = {R.id.username, R.id.txt_username, R.id.password, R.id.txt_password, R.id.tips};
        for (int i = 0; i < ids.length; i++) {
            // Checks each child's position as well as its id, so reordering plugin_login fails
            // here. Index 0 is the label, 1 the username field, 2 the label, 3 the password field
            // and 4 the tips.
            assertEquals(ids[i], login.getChildAt(i).getId());
        }
        assertEquals("账号", ((TextView) login.getChildAt(0)).getText().toString());
        assertTrue(login.getChildAt(1) instanceof EditText);
        assertEquals("密码", ((TextView) login.getChildAt(2)).getText().toString());
        // The flags must match exactly, so any extra input-type flag changes the int and fails.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, ((EditText) login.getChildAt(3)).getInputType());
        assertEquals("", ((TextView) login.getChildAt(4)).getText().toString());
    }

    @Test
    public void adScreenShowsAdWithCloseButtonTopRight() {
        View ads = LayoutInflater.from(context).inflate(R.layout.plugin_ads, null);
        ImageView close = ads.findViewById(R.id.image_close);
        // shadowOf exposes the resource id a drawable was built from, which proves the image
        // source and not just a non-null drawable.
        assertEquals(R.drawable.ui_ad, shadowOf(((ImageView) ads.findViewById(R.id.image_ad)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_close, shadowOf(close.getDrawable()).getCreatedFromResId());
        assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) close.getLayoutParams()).gravity);
    }

    @Test
    public void stringsAreTheirLabels() {
        assertEquals("登录", context.getString(R.string.plugin_login_title));
        assertEquals("提交角色信息", context.getString(R.string.plugin_submitLoginGameRole));
        assertEquals("ssjx", context.getString(R.string.app_name));
    }

    @Test
    public void drawablesLoad() throws Exception {
        // Only the guopan R class's drawables are loaded here, and any that fails to load fails
        // the test.
        for (Field f : com.garvalia.ssjx.guopan.R.drawable.class.getFields()) {
            assertNotNull(context.getDrawable(f.getInt(null)));
        }
    }

    @Test
    public void manifestDeclaresPushPermissionAndApplication() throws Exception {
        PermissionInfo permission = context.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0);
        assertEquals(context.getPackageName(), permission.packageName);
        // Signature protection grants the push permission only to apps signed with the same
        // certificate.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        assertEquals("ssjx", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.icon, context.getApplicationInfo().icon);
    }
}
