package ir.draneza.rainbowkeyboard.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ir.draneza.rainbowkeyboard.R;

@RunWith(RobolectricTestRunner.class)
public class XmlThemeParserTest {

    @Test
    public void readsCodesAndLabelsOfOneLevel() {
        XmlThemeParser parser = new XmlThemeParser(RuntimeEnvironment.getApplication(), R.xml.numpad_normal);

        List<int[]> codes = parser.getKeyCodes(1);
        List<String[]> labels = parser.getKeyLabels(1);

        assertEquals(5, codes.size());
        assertArrayEquals(new int[]{-5}, codes.get(0));
        assertArrayEquals(new int[]{'+'}, codes.get(1));
        assertArrayEquals(new String[]{"+", ""}, labels.get(1));
        assertEquals(5, parser.getKeyCodes(0).size());
    }
}
