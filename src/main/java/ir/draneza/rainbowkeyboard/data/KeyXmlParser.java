/*
 * Reads key definitions for one keyboard level from a compiled XML resource and returns them as
 * label pairs or integer code arrays. Each getter calls parseLevel, which reopens the resource at
 * xmlResId and walks it from the start. Labels and codes are therefore parsed separately, but they
 * line up by key index. xmlResId must be set, by the two-argument constructor or by setXmlResId,
 * before a getter runs.
 */
package ir.draneza.rainbowkeyboard.data;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class KeyXmlParser {

    public final String tag = "XMLParserData";
    Context context;
    int xmlResId;

    public KeyXmlParser(Context context) {
        this.context = context;
    }

    public KeyXmlParser(Context context, int xmlResId) {
        this.context = context;
        this.xmlResId = xmlResId;
    }

    /**
     * Collects the code and label texts of each key inside the level tag; parse errors are
     * printed, and whatever was gathered up to that point is returned.
     */
    private ArrayList<ArrayList<String>> parseLevel(int level, int mod) {
        ArrayList<ArrayList<String>> elmList = new ArrayList<>();
        ArrayList<ArrayList<String>> labelList = new ArrayList<>();

        ArrayList<String> currentElm = null;
        ArrayList<String> currentLabel = null;
        String txt = null;
        Boolean started = false;

        XmlResourceParser parser = context.getResources().getXml(xmlResId);

        int eventType;
        try {
            eventType = parser.getEventType();
            // Level 2 gives "level2", which the check below matches ignoring case.
            String levelTag = "level" + String.valueOf(level);
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = parser.getName();
                // the level tag switches collection on at its start and off at its end
                if (tagname != null && tagname.equalsIgnoreCase(levelTag)) {
                    started = !started;
                }
                // The level tag's own start event matches no case below, and its end event has
                // already turned collection off.
                if (started) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if (tagname.equalsIgnoreCase("key")) {
                                currentElm = new ArrayList<>();
                                currentLabel = new ArrayList<>();
                            }
                            break;
                        case XmlPullParser.TEXT:
                            // The text is held until the next closing code or label tag stores it.
                            txt = parser.getText();
                            break;

                        case XmlPullParser.END_TAG:
                            if (tagname.equalsIgnoreCase("key")) {
                                // Lists are added when the key closes, so each key yields one
                                // entry in both result lists, possibly empty.
                                elmList.add(currentElm);
                                labelList.add(currentLabel);
                            } else if (tagname.equalsIgnoreCase("code")) {
                                currentElm.add(txt);
                            } else if (tagname.equalsIgnoreCase("label")) {
                                currentLabel.add(txt);
                            }
                            break;

                    }
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }

        // Any mod other than 1 returns the labels.
        return mod != 1 ? labelList : elmList;
    }

    /**
     * Keeps the first label, and the second only when the key has exactly two; one or three labels
     * leave q[1] as "". Every key needs at least one label, since get(0) is read unconditionally.
     */
    public List<String[]> getKeyLabels(int level) {
        ArrayList<ArrayList<String>> labels = new ArrayList<>();
        List<String[]> res = new ArrayList<>();
        labels = parseLevel(level, 2);
        for (ArrayList<String> label : labels) {
            String[] q = new String[2];

            q[0] = label.get(0);
            if (label.size() == 2) {
                q[1] = label.get(1);
            } else {
                q[1] = "";
            }
            res.add(q);
        }
        return res;
    }

    /**
     * Integer.decode accepts decimal, 0x or # hex and leading-zero octal, so "0x20" and "32" both
     * give 32; a non-numeric code throws NumberFormatException out of this method.
     */
    public List<int[]> getKeyCodes(int level) {
        ArrayList<ArrayList<String>> elements = new ArrayList<>();
        List<int[]> answer = new ArrayList<>();
        elements = parseLevel(level, 1);
        for (ArrayList<String> arrayList : elements) {
            int[] arr = new int[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++) {
                arr[i] = Integer.decode(arrayList.get((i)));
            }
            answer.add(arr);
        }
        return answer;
    }

    public void setXmlResId(int xmlResId) {
        this.xmlResId = xmlResId;
    }
}
