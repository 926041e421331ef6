/*
 * Robolectric tests that check the app's generated resources through one shared Resources object:
 * every R id maps back to its own name, and sample strings, colors, drawables, layouts, themes and
 * XML files load with the expected values.
 */
package com.bravitor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        // Each nested class of R is one resource type, so its simple name forms the type part; for
        // example, R.string.minutes_ago must map back to
        // "com.bravitor.account:string/minutes_ago".
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String name = "com.bravitor.account:" + type.getSimpleName() + "/" + field.getName();
                // The fields are static, so getInt takes null as its receiver.
                assertEquals(name, res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void stringsSayTheirNameAndFormatTheirCount() {
        assertEquals("Please enter your password", res.getString(R.string.yd_login_please_input_psw));
        // The 5 fills the count placeholder in the format string.
        assertEquals("5 minutes ago", res.getString(R.string.minutes_ago, 5));
    }

    @Test
    public void colorHasTheValueItsNameSays() {
        // The value is ARGB: alpha 0x80 is about half opaque, red and green are full, and blue is
        // zero.
        assertEquals(0x80FFFF00, res.getColor(R.color.yd_yellow_half_transparent, null));
    }

    @Test
    public void drawableLoads() {
        assertNotNull(res.getDrawable(R.drawable.yd_account, null));
    }

    @Test
    public void layoutIsSetOnAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.yd_login);
        // The layout's root view is the first child of the content frame.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void dialogThemeFloats() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.yd_loginDialogTheme, true);
        // The returned array is indexed like the requested attributes, and the false default makes
        // a missing attribute fail the test.
        TypedArray values = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
        assertTrue(values.getBoolean(0, false));
        values.recycle();
    }

    @Test
    public void providerPathsParse() throws Exception {
        XmlResourceParser parser = res.getXml(R.xml.yd_provider_paths);
        // This skips events before the first element, such as the document start.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", parser.getName());
    }
}
