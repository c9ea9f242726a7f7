/*
 * Computes key labels, key code rows and two parallel lists of per-key screen coordinates for a
 * keyboard, which callers read through the getters. updateLayout picks a pipeline from the layout
 * mode in KeyboardLayout. Modes 1 to 6 place keys on three circular arcs plus fixed buttons, mode
 * 7 on pairs of mirrored arcs, and modes 10 to 13 in straight rows or a grid. Each pipeline loads
 * labels and code points from KeyXmlParser before positioning, because the builders measure label
 * text with a Paint scaled by scaleTextSize. Groups are appended in a fixed order, so a list index
 * names a key group.
 */
package ir.draneza.rainbowkeyboard.layout;

import android.content.Context;
import android.graphics.Paint;

import ir.draneza.rainbowkeyboard.data.KeyXmlParser;
import ir.draneza.rainbowkeyboard.model.ThemeModel;
import ir.draneza.rainbowkeyboard.helper.ScreenMetrics;
import ir.draneza.rainbowkeyboard.util.PersianNumbers;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance keeps the current mode and variant together with the four result lists. Every
 * rebuild clears and refills those lists in place, so references handed out by the getters keep
 * pointing at the current data.
 */
public class KeyboardKeyData {
    public final String className=KeyboardKeyData.class.getName();
    public static final int KIND_LETTER=0,KIND_SYMBOL=1;
    public static final int ROW_TOP=0,ROW_MIDDLE=1,ROW_BOTTOM=2;
    public static final int SIDE_LEFT=0,SIDE_CENTER=1,SIDE_RIGHT=2;
    public static final int ALIGN_START=0;
    public static final int ALIGN_CENTER=1;
    public static final int ALIGN_END=2;
    public static final int ALIGN_SPREAD=3;
    public static final int ALIGN_FULL=4;
    public static final int ALIGN_EDGE=5;
    public static final int STATE_OFF=0;
    public static final int STATE_ON=1;
    /**
     * Compared against 0, 1 and 2 in the builders. It chooses between alternative angle sets,
     * button slots and label replacement rules.
     */
    int variant;
    /**
     * Only stored and read through its accessors in this class; resetState sets it to 1.
     */
    int emojiCategory;
    int symbolPage;
    Context context;
    ScreenMetrics metrics;
    KeyXmlParser dataSource;
    KeyboardLayout settings;
    ThemeModel model;
    /**
     * Label rows indexed like codePoints. In each String[], element 0 is the text the position
     * builders measure and element 1 is the text that mode 1 passes through
     * PersianNumbers.toPersianDigits. Indices 0, 4 and 5 can hold null, depending on which loader
     * ran last.
     */
    ArrayList<List<String[]>> labelTexts=new ArrayList<List<String[]>>();
    /**
     * Key code rows taken from KeyXmlParser.getKeyCodes: six rows for the arc and row loaders,
     * four for the mirrored loader. Element 0 of each int[] is the code point that can replace a
     * label's text.
     */
    ArrayList<List<int[]>> codePoints=new ArrayList<List<int[]>>();
    /**
     * Parallel to labelPositions: entry g holds one [x, y] pair per key of group g. Each pair is
     * either a label point plus half of a key, icon or padding size, or a point computed on a
     * circle around an arc center.
     */
    ArrayList<float[][]> drawPositions=new ArrayList<float[][]>();
    /**
     * Each pair is either the corner a key is measured from, or, on the arcs, the arc-length
     * position of the label in x with y left at 0.
     */
    ArrayList<float[][]> labelPositions=new ArrayList<float[][]>();
    /**
     * Mode 1 turns on the digit conversion and the alternative row-1 rules; buildLabelPositions
     * writes no row-1 coordinates for modes other than 0 and 1. shiftState is only stored and
     * reset here.
     */
    int mode=0,shiftState=0;
    /**
     * Only stores collaborators and creates a ScreenMetrics. The result lists stay empty until
     * updateLayout, or buildLayout followed by rebuildLayout, runs.
     */
    public KeyboardKeyData(Context context,KeyXmlParser dataSource,KeyboardLayout settings,ThemeModel model){
        this.context=context;
        metrics=new ScreenMetrics(context);
        this.dataSource=dataSource;
        this.settings=settings;
        this.model=model;
    }
    /**
     * Appends one group for keys placed outside the regular label rows: six slots for layouts 10
     * and 12, five for 11 and 13. For any other layout both appended entries are null. Columns are
     * a ninth of the screen width, or a fifth for layout 11. Each draw point is its label point
     * plus half an icon, padding or gap size.
     */
    private void buildSpecialKeyPositions(int layout){
        // The Paint is built fresh on each call. scaleTextSize multiplies the current size, so
        // starting again from the theme size keeps the factor from compounding.
        Paint textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(getModel().getLabelTextSize());
        scaleTextSize(textPaint);
        textPaint.setColor(getModel().getLabelColor());
        textPaint.setTypeface(getModel().getLabelFont());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float[][] labelPosF=null;
        float[][] drawPosF=null;
        float rowSpace=settings.getRowSpacing();
        // Layouts 12 and 10 put slots 0, 1, 2, 4 and 5 on one line, 4.5 row spacings down, and
        // differ only in slot 3.
        if(layout==12||layout==10){
            labelPosF=new float[6][2];
            drawPosF =new float[6][2];
            // With a 1080-pixel screen width, width is 120 and gap is 24, so slot 1 starts at 144
            // plus half the converted key padding.
            float width=metrics.getScreenWidth()/9f;
            float gap=width/5f;
            // Variants 1 and 2 offset slot 1 by the icon width, while variant 0 uses the key
            // padding. Any other variant leaves slots 0 and 1 at 0,0.
            if(getVariant()==1){
                labelPosF[0][0]=width/2f-metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[0][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconWidth())/2f;
                drawPosF [0][0]=labelPosF[0][0]+metrics.toPixels(settings.getIconWidth()/2f);
                drawPosF [0][1]=labelPosF[0][1]+metrics.toPixels(settings.getIconHeight()/2f);
                labelPosF[1][0]=width+gap+metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[1][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconWidth())/2f;
                drawPosF [1][0]=labelPosF[1][0]+metrics.toPixels(settings.getIconWidth()/2f);
                drawPosF [1][1]=labelPosF[1][1]+metrics.toPixels(settings.getIconWidth()/2f);
            }else if(getVariant()==0){
                labelPosF[0][0]=width/2f-metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[0][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconWidth())/2f;
                drawPosF [0][0]=labelPosF[0][0]+metrics.toPixels(settings.getIconWidth()/2f);
                drawPosF [0][1]=labelPosF[0][1]+metrics.toPixels(settings.getIconHeight()/2f);
                labelPosF[1][0]=width+gap+metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[1][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyPadding())/2f;
                drawPosF [1][0]=labelPosF[1][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [1][1]=labelPosF[1][1]+metrics.toPixels(settings.getKeyPadding()/2f);
            }else if(getVariant()==2){
                labelPosF[0][0]=width/2f-metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[0][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconWidth())/2f;
                drawPosF [0][0]=labelPosF[0][0]+metrics.toPixels(settings.getIconWidth()/2f);
                drawPosF [0][1]=labelPosF[0][1]+metrics.toPixels(settings.getIconHeight()/2f);
                labelPosF[1][0]=width+gap+metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[1][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconWidth())/2f;
                drawPosF [1][0]=labelPosF[1][0]+metrics.toPixels(settings.getIconWidth()/2f);
                drawPosF [1][1]=labelPosF[1][1]+metrics.toPixels(settings.getIconWidth()/2f);
            }
            // Slot 2 is centred horizontally: half the screen width minus half the converted icon
            // width. Its draw point then adds half the icon width back.
            labelPosF[2][0]=metrics.getScreenWidth()/2f-metrics.toPixels(settings.getIconWidth()/2f);
            labelPosF[2][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconHeight())/2f;
            drawPosF [2][0]=labelPosF[2][0]+metrics.toPixels(settings.getIconWidth()/2f);
            drawPosF [2][1]=labelPosF[2][1]+metrics.toPixels(settings.getIconHeight()/2f);
            if(layout==10){
                // Layout 10 parks slot 3 at the origin.
                labelPosF[3][0]=0f;
                labelPosF[3][1]=0f;
                drawPosF [3][0]=0f;
                drawPosF [3][1]=0f;
                // Slot 4 sits one column plus one gap in from the right edge, and slot 5 half a
                // column in. With the 1080-pixel example they start at 936 and 1020, less the full
                // and the half converted padding respectively.
                labelPosF[4][0]=metrics.getScreenWidth()-width-gap-metrics.toPixels(settings.getKeyPadding());
                labelPosF[4][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyPadding())/2f;
                drawPosF [4][0]=labelPosF[4][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [4][1]=labelPosF[4][1]+metrics.toPixels(settings.getKeyGap()/2f);
                labelPosF[5][0]=metrics.getScreenWidth()-width/2f-metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[5][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyPadding())/2f;
                drawPosF [5][0]=labelPosF[5][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [5][1]=labelPosF[5][1]+metrics.toPixels(settings.getKeyGap()/2f);
            }else if(layout==12){
                // Only layout 12 fills slot 3, two columns plus a gap from the right edge: 816
                // minus the padding at 1080 pixels.
                labelPosF[3][0]=metrics.getScreenWidth()-2f*width-gap-metrics.toPixels(settings.getKeyPadding());
                labelPosF[3][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconHeight())/2f;
                drawPosF [3][0]=labelPosF[3][0]+metrics.toPixels(settings.getIconWidth()/2f);
                drawPosF [3][1]=labelPosF[3][1]+metrics.toPixels(settings.getIconWidth()/2f);
                labelPosF[4][0]=metrics.getScreenWidth()-width-gap-metrics.toPixels(settings.getKeyPadding());
                labelPosF[4][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyPadding())/2f;
                drawPosF [4][0]=labelPosF[4][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [4][1]=labelPosF[4][1]+metrics.toPixels(settings.getKeyGap()/2f);
                labelPosF[5][0]=metrics.getScreenWidth()-width/2f-metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[5][1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyPadding())/2f;
                drawPosF [5][0]=labelPosF[5][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [5][1]=labelPosF[5][1]+metrics.toPixels(settings.getKeyGap()/2f);
            }
        }else if(layout==13||layout==11){
            labelPosF=new float[5][2];
            drawPosF =new float[5][2];
            if(layout==13){
                // Layout 13 divides the width into nine columns and starts at 2.5 columns, so
                // slots 0 to 4 follow columns 2 to 6. At 1800 pixels, width is 200 and left is
                // 500.
                float width=metrics.getScreenWidth()/9f;
                float left=2f*width+width/2f;
                labelPosF[0][0]=left-metrics.toPixels(settings.getIconWidth()/2f);
                labelPosF[0][1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconHeight())/2f;
                drawPosF [0][0]=labelPosF[0][0]+metrics.toPixels(settings.getIconWidth()/2f);
                drawPosF [0][1]=labelPosF[0][1]+metrics.toPixels(settings.getIconHeight()/2f);
                // Text slots are shifted by a fraction of their measured label width, so
                // left-aligned glyphs sit near their column. Their y is a text baseline derived
                // from the label text size rather than from the icon height.
                labelPosF[1][0]=textPaint.measureText(getLabelTexts().get(0).get(1)[0])/3f+(width+left-metrics.toPixels(settings.getKeyPadding()/2f));
                labelPosF[1][1]=metrics.toPixels(rowSpace)*3+model.getLabelTextSize()+metrics.toPixels(rowSpace)/1.8f;
                drawPosF [1][0]=textPaint.measureText(getLabelTexts().get(0).get(1)[0])/2f+labelPosF[1][0];
                drawPosF [1][1]=labelPosF[1][1]-model.getLabelTextSize();
                labelPosF[2][0]=textPaint.measureText(getLabelTexts().get(0).get(2)[0])/2f+(2f*width+left-metrics.toPixels(settings.getKeyPadding()));
                labelPosF[2][1]=labelPosF[1][1]-model.getLabelTextSize()/2f;
                drawPosF [2][0]=textPaint.measureText(getLabelTexts().get(0).get(2)[0])*0.7f+labelPosF[2][0];
                drawPosF [2][1]=labelPosF[1][1]-model.getLabelTextSize();
                labelPosF[3][0]=textPaint.measureText(getLabelTexts().get(0).get(3)[0])/2f+(3f*width+left-metrics.toPixels(settings.getKeyPadding()));
                labelPosF[3][1]=labelPosF[1][1]-model.getLabelTextSize()/2f;
                drawPosF [3][0]=textPaint.measureText(getLabelTexts().get(0).get(3)[0])/2f+labelPosF[3][0];
                drawPosF [3][1]=labelPosF[1][1]-model.getLabelTextSize();
                labelPosF[4][0]=width*4f+left-metrics.toPixels(settings.getKeyPadding()*0.8f);
                labelPosF[4][1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2f-settings.getKeyGap()/2f;
                drawPosF [4][0]=labelPosF[4][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [4][1]=labelPosF[4][1]+metrics.toPixels(settings.getKeyGap()/2f);
            }else if(layout==11){
                // Layout 11 uses five columns and starts half a column in, so slot k is aimed at
                // column k. At 1080 pixels, width is 216 and left is 108.
                float width=metrics.getScreenWidth()/5f;
                float left=width/2f;
                labelPosF[0][0]=left-settings.getIconHeight()/2f;
                labelPosF[0][1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getIconHeight())/2f;
                drawPosF [0][0]=labelPosF[0][0]+metrics.toPixels(settings.getIconWidth()/2f);
                drawPosF [0][1]=labelPosF[0][1]+metrics.toPixels(settings.getIconHeight()/2f);
                labelPosF[1][0]=width+left-textPaint.measureText(getLabelTexts().get(0).get(1)[0])/2f;
                labelPosF[1][1]=metrics.toPixels(rowSpace)*3+model.getLabelTextSize()+metrics.toPixels(rowSpace)/2f;
                drawPosF [1][0]=textPaint.measureText(getLabelTexts().get(0).get(1)[0])*0.4f+labelPosF[1][0];
                drawPosF [1][1]=labelPosF[1][1]-model.getLabelTextSize()*0.8f;
                labelPosF[2][0]=2f*width+left-textPaint.measureText(getLabelTexts().get(0).get(2)[0])/2f;
                labelPosF[2][1]=labelPosF[1][1]-model.getLabelTextSize()/3f;
                drawPosF [2][0]=textPaint.measureText(getLabelTexts().get(0).get(2)[0])/2f+labelPosF[2][0];
                drawPosF [2][1]=labelPosF[1][1]-model.getLabelTextSize()*0.8f;
                labelPosF[3][0]=left+3f*width-textPaint.measureText(getLabelTexts().get(0).get(3)[0])/2f;
                labelPosF[3][1]=labelPosF[1][1]-model.getLabelTextSize()/4f;
                drawPosF [3][0]=textPaint.measureText(getLabelTexts().get(0).get(3)[0])/2f+labelPosF[3][0];
                drawPosF [3][1]=labelPosF[1][1]-model.getLabelTextSize()*0.8f;
                // Slot 4 is chained off slot 3's x, one column further right, so it moves with the
                // measured width of label 3.
                labelPosF[4][0]=width+labelPosF[3][0]-metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[4][1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2f-settings.getKeyGap()/2f;
                drawPosF [4][0]=labelPosF[4][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [4][1]=labelPosF[4][1]+metrics.toPixels(settings.getKeyGap()/2f);
            }
        }
        // Appended even when null. As the first builder after rebuildLayout clears the lists, this
        // group always lands at index 0.
        labelPositions.add(labelPosF);
        drawPositions.add(drawPosF);
    }//buildSpecialKeyPositions
    /**
     * Appends three groups, one per label row 1 to 3, each sized to that row of labelTexts. It
     * also stores each row's baseline in the settings padding fields and two row-1 anchors in
     * settings.firstKeyPos and secondKeyPos, which the row-1 loop reads back in the same pass.
     * Layouts other than 10 to 13 append nothing.
     */
    private void buildLabelPositions(int layout){
        Paint textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(getModel().getLabelTextSize());
        scaleTextSize(textPaint);
        textPaint.setColor(getModel().getLabelColor());
        textPaint.setTypeface(getModel().getLabelFont());
        textPaint.setTextAlign(Paint.Align.LEFT);
        List<String[]> row=new ArrayList<>();
        float rowSpace=settings.getRowSpacing();
        float width=0;
        float topLeft=0;
        float bottomLeft=0;
        float rowHeight=0;
        float[][] labelPosF;
        float[][] drawPosF ;
        int i;
        // The column width is the screen width divided by the number of keys in row 3. Each row
        // starts half its leftover width in: with 1080 pixels and ten bottom keys, width is 108,
        // and a nine-key row starts at (1080 - 8*108)/2 = 108.
        if(layout==12||layout==10){
            float centerLeft=0;
            for(int p=1;p<4;p++){
                switch(p){
                    case 1:
                        row=this.labelTexts.get(1);
                        if(getMode()==0){
                            width=metrics.getScreenWidth()/labelTexts.get(3).size();
                            if(getVariant()==1){
                                float w=(labelTexts.get(1).size()-1)*width;
                                float right=metrics.getScreenWidth()-w;
                                // Variant 1 starts half a column left of the screen edge instead
                                // of centring the row.
                                topLeft=-width/2;
                            }else{
                                float w=(labelTexts.get(1).size()-1)*width;
                                topLeft=(metrics.getScreenWidth()-w)/2;
                            }
                            // Row-1 baseline: 3.5 row spacings plus a fraction of the label text
                            // size, a half for variant 1 and an eighth otherwise.
                            if(getVariant()==1){
                                rowHeight=metrics.toPixels(rowSpace)*3+model.getLabelTextSize()/2+metrics.toPixels(rowSpace)/2;
                                settings.setPaddingLeft(settings.paddingLeft=metrics.toPixels(rowSpace)*3+model.getLabelTextSize()/2+metrics.toPixels(rowSpace)/2);
                            }else{
                                rowHeight=metrics.toPixels(rowSpace)*3+model.getLabelTextSize()/8+metrics.toPixels(rowSpace)/2;
                                settings.setPaddingLeft(settings.paddingLeft=metrics.toPixels(rowSpace)*3+model.getLabelTextSize()/8+metrics.toPixels(rowSpace)/2);
                            }
                            // firstKeyPos anchors key 0 of row 1. Variants 0 and 2 put it half a
                            // ninth-column from the right edge on the 3.5-spacing line. Variant 1
                            // puts it one ninth plus a fifth of a column from the right, on the
                            // 4.5-spacing line.
                            if(getVariant()==2){
                                settings.firstKeyPos[0]=metrics.getScreenWidth()-(metrics.getScreenWidth()/18f)-metrics.toPixels(settings.getKeyPadding()/2f);
                                settings.firstKeyPos[1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2-metrics.toPixels(settings.getKeyGap())/2f;
                            }else if(getVariant()==1){
                                float ninth=metrics.getScreenWidth()/9f;
                                settings.firstKeyPos[0]=metrics.getScreenWidth()-ninth-width/5f-metrics.toPixels(settings.getKeyPadding());
                                settings.firstKeyPos[1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2-metrics.toPixels(settings.getKeyPadding())/2f;
                            }else{
                                settings.firstKeyPos[0]=metrics.getScreenWidth()-(metrics.getScreenWidth()/18f)-metrics.toPixels(settings.getKeyPadding()/2f);
                                settings.firstKeyPos[1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2-metrics.toPixels(settings.getKeyGap())/2f;
                            }
                            // secondKeyPos is read for key 1 in variant 0. It is written only
                            // here, in mode 0 and for variants other than 1; other cases keep
                            // whatever the settings object already held.
                            if(getVariant()!=1){
                                settings.secondKeyPos[0]=metrics.getScreenWidth()/18f-metrics.toPixels(settings.getKeyPadding()/2f);
                                settings.secondKeyPos[1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2-metrics.toPixels(settings.getKeyGap())/2f;
                            }
                        }else if(getMode()==1){
                            if(getVariant()==1){
                                width=metrics.getScreenWidth()/labelTexts.get(3).size();
                                float w=(labelTexts.get(1).size()-1)*width;
                                float right=metrics.getScreenWidth()-w;
                                topLeft=-width/2;
                            }else{
                                width=metrics.getScreenWidth()/labelTexts.get(3).size();
                                float w=(labelTexts.get(1).size()-1)*width;
                                topLeft=(metrics.getScreenWidth()-w)/2;
                            }
                            if(getVariant()==1){
                                rowHeight=metrics.toPixels(rowSpace)*3+model.getLabelTextSize()/2+metrics.toPixels(rowSpace)/2;
                                settings.setPaddingLeft(metrics.toPixels(rowSpace)*3+model.getLabelTextSize()/2+metrics.toPixels(rowSpace)/2);
                            }else{
                                rowHeight=metrics.toPixels(rowSpace)*3+model.getLabelTextSize()/8+metrics.toPixels(rowSpace)/2;
                                settings.setPaddingLeft(metrics.toPixels(rowSpace)*3+model.getLabelTextSize()/8+metrics.toPixels(rowSpace)/2);
                            }
                            if(getVariant()==2){
                                settings.firstKeyPos[0]=metrics.getScreenWidth()-(metrics.getScreenWidth()/18f)-metrics.toPixels(settings.getKeyPadding()/2f);
                                settings.firstKeyPos[1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2-metrics.toPixels(settings.getKeyGap())/2f;
                            }else if(getVariant()==1){
                                float ninth=metrics.getScreenWidth()/9f;
                                settings.firstKeyPos[0]=metrics.getScreenWidth()-ninth-width/5f-metrics.toPixels(settings.getKeyPadding());
                                settings.firstKeyPos[1]=metrics.toPixels(rowSpace)*4+metrics.toPixels(rowSpace)/2-metrics.toPixels(settings.getKeyPadding())/2f;
                            }else{
                                settings.firstKeyPos[0]=metrics.getScreenWidth()-(metrics.getScreenWidth()/18f)-metrics.toPixels(settings.getKeyPadding()/2f);
                                settings.firstKeyPos[1]=metrics.toPixels(rowSpace)*3+metrics.toPixels(rowSpace)/2-metrics.toPixels(settings.getKeyGap())/2f;
                            }
                        }
                        break;
                    // Row 2 is centred the same way on the 2.5-spacing line, using a quarter of
                    // the text size for variants other than 1.
                    case 2:{
                        row=this.labelTexts.get(2);
                        width=metrics.getScreenWidth()/labelTexts.get(3).size();
                        float w=(labelTexts.get(2).size()-1)*width;
                        centerLeft=(metrics.getScreenWidth()-w)/2;
                        if(getVariant()==1){
                            rowHeight=metrics.toPixels(rowSpace)*2+model.getLabelTextSize()/2+metrics.toPixels(rowSpace)/2;
                            settings.setPaddingTop(metrics.toPixels(rowSpace)*2+model.getLabelTextSize()/2+metrics.toPixels(rowSpace)/2);
                        }else{
                            rowHeight=metrics.toPixels(rowSpace)*2+model.getLabelTextSize()/4+metrics.toPixels(rowSpace)/2;
                            settings.setPaddingTop(metrics.toPixels(rowSpace)*2+model.getLabelTextSize()/4+metrics.toPixels(rowSpace)/2);
                        }
                        break;
                    }
                    // Row 3 lies on the 1.5-spacing line. Because width comes from this same row,
                    // the leftover is one column and the row starts half a column in: 54 pixels
                    // for ten keys on 1080.
                    case 3:{
                        row=this.labelTexts.get(3);
                        width=metrics.getScreenWidth()/labelTexts.get(3).size();
                        float w=(labelTexts.get(3).size()-1)*width;
                        bottomLeft=Math.abs(metrics.getScreenWidth()-w)/2;
                        if(getVariant()==1){
                            settings.setPaddingRight(metrics.toPixels(rowSpace)+model.getLabelTextSize()/2+metrics.toPixels(rowSpace)/2);
                            rowHeight=metrics.toPixels(rowSpace)+model.getLabelTextSize()/2+metrics.toPixels(rowSpace)/2;
                        }else{
                            settings.setPaddingRight(metrics.toPixels(rowSpace)+model.getLabelTextSize()/4+metrics.toPixels(rowSpace)/2);
                            rowHeight=metrics.toPixels(rowSpace)+model.getLabelTextSize()/4+metrics.toPixels(rowSpace)/2;
                        }
                        break;
                    }
                    default:
                        break;
                }
                labelPosF=new float[row.size()][2];
                drawPosF =new float[row.size()][2];
                // left takes the start computed for the current row: topLeft for row 1, centerLeft
                // for row 2 and bottomLeft for row 3.
                float left=p==2?centerLeft:bottomLeft;
                left=p==1?topLeft:left;
                // In rows 2 and 3, each key's draw x is its column and its label x is moved left
                // by half the measured text width, so left-aligned text is centred there. Label y
                // is never set and stays 0.
                for(i=0;i<row.size();i++){
                    if(p==3){
                        if(getVariant()!=1){
                            drawPosF [i][0]=left;
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/4;
                            labelPosF[i][0]=drawPosF [i][0]-textPaint.measureText(row.get(i)[0])/2;
                        }else{
                            drawPosF [i][0]=left;
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/2;
                            labelPosF[i][0]=drawPosF [i][0]-textPaint.measureText(row.get(i)[0])/2;
                        }
                        left+=width;
                    }
                    if(p==2){
                        if(getVariant()!=1){
                            drawPosF [i][0]=left;
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/4;
                            labelPosF[i][0]=drawPosF [i][0]-textPaint.measureText(row.get(i)[0])/2;
                            left+=width;
                        }else{
                            drawPosF [i][0]=left;
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/2;
                            labelPosF[i][0]=drawPosF [i][0]-textPaint.measureText(row.get(i)[0])/2;
                            left+=width;
                        }
                    }
                    // Row 1 in mode 0: key 0 goes to firstKeyPos, key 1 in variant 0 goes to
                    // secondKeyPos, and the remaining keys step one column each. In variant 0 the
                    // first two keys do not advance left, so with topLeft 54 and width 108, key 2
                    // lands at 162 and key 3 at 270.
                    if(p==1&&getMode()==0){
                        if(i==0&&getVariant()==1){
                            drawPosF [i][0]=settings.firstKeyPos[0]+settings.getKeyPadding();
                            drawPosF [i][1]=settings.firstKeyPos[1]+model.getLabelTextSize()/2;
                            labelPosF[i][0]=settings.firstKeyPos[0];
                            labelPosF[i][1]=settings.firstKeyPos[1];
                        }else if(i==0&&getVariant()!=2){
                            drawPosF [i][0]=settings.firstKeyPos[0]+settings.getKeyPadding();
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/8;
                            labelPosF[i][0]=drawPosF [i][0]-settings.getKeyPadding();
                            labelPosF[i][1]=settings.firstKeyPos[1];
                        }else if(i==0&&getVariant()==2){
                            drawPosF [i][0]=settings.firstKeyPos[0]+settings.getKeyPadding();
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/8;
                            labelPosF[i][0]=drawPosF [i][0]-settings.getKeyPadding();
                            labelPosF[i][1]=settings.firstKeyPos[1];
                        }else if(i==1&&getVariant()!=1&&getVariant()!=2){
                            drawPosF [i][0]=settings.secondKeyPos[0]+metrics.toPixels(settings.getKeyPadding()/2f);
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/4;
                            labelPosF[i][0]=settings.secondKeyPos[0];
                            labelPosF[i][1]=settings.secondKeyPos[1];
                        }else if(getVariant()==2){
                            drawPosF [i][0]=width/2+left;
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/8;
                            labelPosF[i][0]=drawPosF [i][0]-textPaint.measureText(row.get(i)[0])/2;
                            left+=width;
                        }else if(i!=1&&getVariant()==1){
                            drawPosF [i][0]=left;
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/2;
                            labelPosF[i][0]=left-textPaint.measureText(row.get(i)[0])/2;
                            left+=width;
                        }else{
                            left+=width;
                            drawPosF[i][0]=left;
                            drawPosF[i][1]=rowHeight-model.getLabelTextSize()/4;
                            labelPosF[i][0]=drawPosF [i][0]-textPaint.measureText(row.get(i)[0])/2;
                        }
                    }else if(p==1&&getMode()==1){
                        if(i==0&&getVariant()==1){
                            drawPosF [i][0]=settings.firstKeyPos[0]+settings.getKeyPadding();
                            drawPosF [i][1]=settings.firstKeyPos[1]+model.getLabelTextSize()/2;
                            labelPosF[i][0]=settings.firstKeyPos[0];
                            labelPosF[i][1]=settings.firstKeyPos[1];
                        }else if(i==0&&getVariant()!=2){
                            drawPosF [i][0]=settings.firstKeyPos[0]+settings.getKeyPadding();
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/8;
                            labelPosF[i][0]=settings.firstKeyPos[0];
                            labelPosF[i][1]=settings.firstKeyPos[1];
                        }else if(getVariant()==2){
                            if(i==0){
                                drawPosF [i][0]=settings.firstKeyPos[0]+settings.getKeyPadding();
                                drawPosF [i][1]=rowHeight-model.getLabelTextSize()/8;
                                labelPosF[i][0]=drawPosF [i][0]-settings.getKeyPadding();
                                labelPosF[i][1]=settings.firstKeyPos[1];
                            }else{
                                drawPosF [i][0]=width/2+left;
                                drawPosF [i][1]=rowHeight-model.getLabelTextSize()/8;
                                labelPosF[i][0]=drawPosF [i][0]-textPaint.measureText(row.get(i)[0])/2;
                                left+=width;
                            }
                        }else if(getVariant()==1){
                            if(i!=1){
                                left+=width;
                                drawPosF [i][0]=left;
                                drawPosF [i][1]=rowHeight-model.getLabelTextSize()/2;
                                labelPosF[i][0]=left-textPaint.measureText(row.get(i)[0])/2;
                            }
                        }else{
                            drawPosF [i][0]=left;
                            drawPosF [i][1]=rowHeight-model.getLabelTextSize()/8;
                            labelPosF[i][0]=drawPosF [i][0]-textPaint.measureText(row.get(i)[0])/2;
                            left+=width;
                        }
                    }
                }
                labelPositions.add(labelPosF);
                drawPositions.add(drawPosF);
            }
        }else if(layout==13||layout==11){
            // Layouts 13 and 11 split the content height into four row units and place keys on a
            // five-column grid. In landscape the grid uses ninths of the width and starts 2.5
            // columns in, so the five columns sit in the middle: at 1800 pixels, keyWidth is 200
            // and right is 500.
            float rowUnit=settings.getContentHeight()/4f;
            float keyWidth;
            float right;
            if(!metrics.isLandscape()){
                keyWidth=metrics.getScreenWidth()/5f;
                right=keyWidth/2f;
            }else{
                keyWidth=metrics.getScreenWidth()/9f;
                right=keyWidth/2f+2*keyWidth;
            }
            float temp;
            // Row baselines are stored in the settings padding fields. Rows 1, 2 and 3 sit at 2.5,
            // 1.5 and 0.5 row units plus half the text size, and the key loop reads them back
            // through the getters.
            for(int p=1;p<4;p++){
                switch(p){
                    case 1:
                        row=this.labelTexts.get(1);
                        temp=metrics.toPixels(rowUnit)*2+model.getLabelTextSize()/2+metrics.toPixels(rowUnit)/2;
                        settings.setPaddingLeft(metrics.toPixels(rowUnit)*2+model.getLabelTextSize()/2+metrics.toPixels(rowUnit)/2);
                        break;
                    case 2:
                        row=this.labelTexts.get(2);
                        temp=metrics.toPixels(rowUnit)*1+model.getLabelTextSize()/2+metrics.toPixels(rowUnit)/2;
                        settings.setPaddingTop(settings.paddingTop=metrics.toPixels(rowUnit)*1+model.getLabelTextSize()/2+metrics.toPixels(rowUnit)/2);
                        break;
                    case 3:
                        row=this.labelTexts.get(3);
                        temp=metrics.toPixels(rowUnit)*0+model.getLabelTextSize()/2+metrics.toPixels(rowUnit)/2;
                        settings.setPaddingRight(settings.paddingRight=metrics.toPixels(rowUnit)*0+model.getLabelTextSize()/2+metrics.toPixels(rowUnit)/2);
                        break;
                    default:
                        break;
                }
                labelPosF=new float[row.size()][2];
                drawPosF =new float[row.size()][2];
                float leftRight=right;
                for(i=0;i<row.size();i++){
                    // Row 3 puts key 0 in column 0, pins key 1 to column 4 without advancing, and
                    // fills keys 2 onwards into columns 1, 2, 3 and so on.
                    if(p==3){
                        if(i==0){
                            drawPosF [i][0]=leftRight;
                            drawPosF [i][1]=settings.getPaddingRight()-metrics.toPixels(settings.getKeyGap())/2f;
                            labelPosF[i][0]=leftRight-metrics.toPixels(settings.getKeyPadding())/2f;
                            leftRight+=keyWidth;
                        }else if(i==1){
                            drawPosF [i][0]=4*keyWidth+right-metrics.toPixels(settings.getKeyPadding())/4f;
                            drawPosF [i][1]=settings.getPaddingRight()-metrics.toPixels(settings.getKeyGap())/2f;
                            labelPosF[i][0]=4*keyWidth+right-metrics.toPixels(settings.getKeyPadding())/2f;
                        }else{
                            drawPosF [i][0]=leftRight;
                            drawPosF [i][1]=settings.getPaddingRight()-metrics.toPixels(settings.getKeyGap())/2f;
                            labelPosF[i][0]=leftRight-textPaint.measureText(getLabelTexts().get(3).get(i)[0])/2f;
                            leftRight+=keyWidth;
                        }
                    }
                    // Row 2 steps one column per key. Its last key's draw point is nudged by a
                    // quarter of the converted padding, and its label by half the padding instead
                    // of by half the text width.
                    if(p==2){
                        if(i==row.size()-1){
                            drawPosF [i][0]=leftRight-metrics.toPixels(settings.getKeyPadding())/4f;
                            drawPosF [i][1]=settings.getPaddingTop()-metrics.toPixels(settings.getKeyGap())/2f;
                            labelPosF[i][0]=leftRight-metrics.toPixels(settings.getKeyPadding())/2f;
                        }else{
                            drawPosF [i][0]=leftRight;
                            drawPosF [i][1]=settings.getPaddingTop()-metrics.toPixels(settings.getKeyGap())/2f;
                            labelPosF[i][0]=leftRight-textPaint.measureText(getLabelTexts().get(2).get(i)[0])/2f;
                        }
                        leftRight+=keyWidth;
                    }
                    // Row 1 pins key 0 to column 4 and places keys 1 onwards from column 0, one
                    // column each. Those later keys use half the text size, not half the key gap,
                    // for their draw y.
                    if(p==1){
                        if(i==0){
                            drawPosF [i][0]=4*keyWidth+right-settings.getKeyPadding()/2f;
                            drawPosF [i][1]=settings.getPaddingLeft()-metrics.toPixels(settings.getKeyGap())/2f;
                            labelPosF[i][0]=4*keyWidth+right-metrics.toPixels(settings.getKeyGap())/2f;
                        }else{
                            drawPosF [i][0]=leftRight;
                            drawPosF [i][1]=settings.getPaddingLeft()-model.getLabelTextSize()/2f;
                            labelPosF[i][0]=leftRight-textPaint.measureText(getLabelTexts().get(1).get(i)[0])/2f;
                            leftRight+=keyWidth;
                        }
                    }
                }
                labelPositions.add(labelPosF);
                drawPositions.add(drawPosF);
            }
        }
    }//buildLabelPositions
    /**
     * Appends a seven-slot group on a line half a row spacing down, only for layouts 12 and 10.
     * For 13 and 11 nothing is added, so after rebuildLayout those layouts have four groups
     * instead of five.
     */
    private void buildSpaceRowPositions(int layout){
        float rowSpace=settings.getRowSpacing();
        float[][] labelPosF=new float[7][2];
        float[][] drawPosF =new float[7][2];
        // With 1050 pixels, width is 150 and half is 50. Slot 0 starts at 50 and slot 1 at 195 for
        // layout 10, or 210 for layout 12. Slots 2 to 5 each follow 150 further, 345 to 795 for
        // layout 10. Slot 6 starts at 1000 minus the converted key padding.
        float width=metrics.getScreenWidth()/7f;
        float half=width/3f;
        if(layout==12||layout==10){
            labelPosF[0][0]=half;
            labelPosF[0][1]=metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyGap())/2f;
            drawPosF [0][0]=labelPosF[0][0]+metrics.toPixels(settings.getKeyPadding()/2f);
            drawPosF [0][1]=labelPosF[0][1]+metrics.toPixels(settings.getKeyGap()/2f);
            if(layout==10){
                labelPosF[1][0]=0.3f*width+width;
                labelPosF[1][1]=metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyGap())/2f;
                drawPosF [1][0]=labelPosF[1][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [1][1]=labelPosF[1][1]+metrics.toPixels(settings.getKeyGap()/2f);
            }else if(layout==12){
                labelPosF[1][0]=0.4f*width+width;
                labelPosF[1][1]=metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyGap())/2f;
                drawPosF [1][0]=labelPosF[1][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [1][1]=labelPosF[1][1]+metrics.toPixels(settings.getKeyGap()/2f);
            }
            for(int i=2;i<6;i++){
                labelPosF[i][0]=labelPosF[i-1][0]+width;
                labelPosF[i][1]=metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyGap())/2f;
                drawPosF [i][0]=labelPosF[i][0]+metrics.toPixels(settings.getKeyPadding()/2f);
                drawPosF [i][1]=labelPosF[i][1]+metrics.toPixels(settings.getKeyGap()/2f);
            }
            labelPosF[6][0]=metrics.getScreenWidth()-half-metrics.toPixels(settings.getKeyPadding());
            labelPosF[6][1]=metrics.toPixels(rowSpace)/2f-metrics.toPixels(settings.getKeyGap())/2f;
            drawPosF [6][0]=labelPosF[6][0]+metrics.toPixels(settings.getKeyPadding()/2f);
            drawPosF [6][1]=labelPosF[6][1]+metrics.toPixels(settings.getKeyGap()/2f);
            labelPositions.add(labelPosF);
            drawPositions.add(drawPosF);
        }
    }//buildSpaceRowPositions
    /**
     * Loader for modes 1 to 6. It reads six code rows and label rows 1 to 3 from dataSource and
     * rewrites those label arrays before storing them.
     */
    private void prepareLabelData(){
        List<int[]> row1=dataSource.getKeyCodes(0);
        List<int[]> row2=dataSource.getKeyCodes(1);
        List<int[]> row3=dataSource.getKeyCodes(2);
        List<int[]> row4=dataSource.getKeyCodes(3);
        List<int[]> row5=dataSource.getKeyCodes(4);
        List<int[]> row6=dataSource.getKeyCodes(5);
        List<String[]> text2=dataSource.getKeyLabels(1);
        List<String[]> text3=dataSource.getKeyLabels(2);
        List<String[]> text4=dataSource.getKeyLabels(3);
        // In mode 1, element 1 of every row-3 label is replaced by its
        // PersianNumbers.toPersianDigits form; element 0 is untouched.
        if(getMode()==1){
            for(int i=0;i<text4.size();i++){
                text4.get(i)[1]= PersianNumbers.toPersianDigits(text4.get(i)[1]);
            }
        }
        // For any variant but 0, each label from index 1 on takes the text of its key's first code
        // point, so key 0 keeps its XML label. Character.toChars yields two chars for a
        // supplementary code point and throws IllegalArgumentException for an invalid one. Each
        // code row needs at least as many entries as its label row.
        if(getVariant()!=0){
            for(int i=1;i<text2.size();i++){
                text2.get(i)[0]=String.valueOf(Character.toChars(row2.get(i)[0]));
            }
            for(int i=1;i<text3.size();i++){
                text3.get(i)[0]=String.valueOf(Character.toChars(row3.get(i)[0]));
            }
            for(int i=1;i<text4.size();i++){
                text4.get(i)[0]=String.valueOf(Character.toChars(row4.get(i)[0]));
            }
        }
        // Cleared and refilled in place, so a list obtained earlier from getCodePoints shows the
        // new rows.
        codePoints.clear();
        codePoints.add(row1);
        codePoints.add(row2);
        codePoints.add(row3);
        codePoints.add(row4);
        codePoints.add(row5);
        codePoints.add(row6);
        // Nulls at indices 0, 4 and 5 keep labelTexts aligned with codePoints; the builders in
        // this pipeline read only indices 1 to 3.
        labelTexts.clear();
        labelTexts.add(null);
        labelTexts.add(text2);
        labelTexts.add(text3);
        labelTexts.add(text4);
        labelTexts.add(null);
        labelTexts.add(null);
    }//prepareLabelData

    /**
     * Fixed group order: 0 top-row keys, 1 to 3 the three arcs, 4 function keys, 5 the single slot
     * at button J. prepareLabelData must have run first, because buildCandidatePositions measures
     * labelTexts rows 1 to 3.
     */
    private void rebuildPositionsA(){
        labelPositions.clear();
        drawPositions.clear();
        buildTopRowPositions();
        buildCandidatePositions();
        buildFunctionKeyPositions();
        buildSpacePositions();
    }//rebuildPositionsA

    /**
     * Always appends six slots. Slot 0 is button E, shifted by offsetX, with its draw point half
     * an icon width further on both axes. Slots 1 to 5 are filled only for variant 1.
     */
    private void buildTopRowPositions(){
        float[][] labelPosF=new float[6][2];
        float[][] drawPosF =new float[6][2];
        float[] labelPoint ={metrics.toPixels(offsetX(settings.getButtonPosE()[0])),metrics.toPixels(settings.getButtonPosE()[1])};
        float[] drawPoint  ={metrics.toPixels(offsetX(settings.getButtonPosE()[0]+settings.getIconWidth()/2f)),metrics.toPixels(settings.getButtonPosE()[1]+settings.getIconWidth()/2f)};
        labelPosF[0][0]=labelPoint[0];
        labelPosF[0][1]=labelPoint[1];
        drawPosF [0][0]=drawPoint[0];
        drawPosF [0][1]=drawPoint[1];
        if(getVariant()==1){
            // This converts topRowAngles[0] from degrees and subtracts PI. Keys 1 to 5 are then
            // placed on a circle of radius topRowRadius around row1Center, 0.2 radians (about 11.5 degrees)
            // apart. For variants other than 1, these slots stay at 0,0.
            float startPos=(float)(settings.getTopRowAngles()[0]*Math.PI/180-Math.PI);
            for(int i=1;i<labelPosF.length;i++){
                // Since -cos(a - PI) = cos a, each point is center + radius*(cos a, sin a), with a
                // the configured angle; an angle of 0 puts the key one radius to the right of the
                // center. Radius and center are combined before toPixels converts them.
                drawPosF [i][0]=metrics.toPixels((float)(offsetX(settings.getRow1Center()[0])-settings.getTopRowRadius()*Math.cos(startPos)));
                drawPosF [i][1]=metrics.toPixels((float)(settings.getRow1Center()[1]-settings.getTopRowRadius()*Math.sin(startPos)));
                labelPosF[i][0]=drawPosF [i][0]-metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[i][1]=drawPosF [i][1]-metrics.toPixels(settings.getKeyGap() /2f);
                startPos=(float)(startPos+0.2);
            }
        }
        labelPositions.add(labelPosF);
        drawPositions.add(drawPosF);
    }//buildTopRowPositions

    /**
     * Appends one group per ring 1 to 3, with as many slots as the matching labelTexts row. Slot 0
     * goes to a fixed button. The rest follow a circle around the ring's center, spaced by arc
     * length so that neighbouring label centres are one step apart whatever their widths. Each row
     * needs at least two entries, because slot 1 is always placed.
     */
    private void buildCandidatePositions(){
        List<String[]> row=new ArrayList<>();
        float[] angles=new float[2];
        float[] center=new float[2];
        float radius=0;
        float[] button=new float[2];
        float buttonSize=0;
        for(int ring=1;ring<4;ring++){
            switch(ring){
                case 1:
                    row=this.labelTexts.get(1);
                    center=settings.getRow1Center();
                    radius=settings.getRow1Radius();
                    buttonSize=settings.getLabelWidth();
                    // angles holds a start angle and a step, both treated as degrees by the
                    // conversions below. Variant 1 selects the emoji angle sets.
                    angles=getVariant()==1?settings.getRow1EmojiAngles():settings.getRow1Angles();
                    button=settings.getButtonPosD();
                    break;
                case 2:
                    row   =this.labelTexts.get(2);
                    center=settings.getRow2Center();
                    radius=settings.getRow2Radius();
                    buttonSize=settings.getKeyPadding();
                    if(getVariant()==1){
                        angles=settings.getRow2EmojiAngles();
                    }else if(getVariant()==2){
                        angles=settings.getRow2SymbolAngles();
                    }else if(getVariant()==0){
                        angles=settings.getRow2Angles();
                    }
                    button=settings.getButtonPosC();
                    break;
                case 3:
                    row   =this.labelTexts.get(3);
                    center=settings.getRow3Center();
                    radius=settings.getRow3Radius();
                    buttonSize=settings.getSmallLabelWidth();
                    if(getVariant()==1){
                        angles=settings.getRow3EmojiAngles();
                    }else if(getVariant()==2){
                        angles=settings.getRow3SymbolAngles();
                    }else if(getVariant()==0){
                        angles=settings.getRow3Angles();
                    }
                    // Ring 3 reads its button only for variant 0. For other variants, slot 0 is
                    // placed at the button value left over from ring 2.
                    if(getVariant()==0){
                        button=settings.getButtonPosA();
                    }
                    break;
                default:
                    break;
            }
            float[][] labelPosF=new float[row.size()][2];
            float[][] drawPosF =new float[row.size()][2];
            // A fresh Paint per ring, scaled once by scaleTextSize, supplies the widths used for
            // the arc spacing.
            Paint textPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setTextSize(getModel().getLabelTextSize());
            scaleTextSize(textPaint);
            textPaint.setColor(getModel().getLabelColor());
            textPaint.setTypeface(getModel().getLabelFont());
            textPaint.setTextAlign(Paint.Align.LEFT);
            // arc length between two neighbouring keys and the arc position of the first key
            float step=(float)(angles[1]*Math.PI*metrics.toPixels(radius)/180);
            // Labels sit on a circle slightly larger than the ring: its radius plus 3/8 of the
            // label text size, converted together.
            float spacing=metrics.toPixels(model.getLabelTextSizeDp()*0.75f/2f+radius);
            // With angles {180, 10} and a converted radius of 300, position is 300*PI, about
            // 942.5, and step is about 52.4.
            float position=(float)(angles[0]*metrics.toPixels(radius)*Math.PI/180);
            labelPosF[0][0]=metrics.toPixels(offsetX(button[0]));
            labelPosF[0][1]=metrics.toPixels(button[1]);
            drawPosF [0][0]=metrics.toPixels(offsetX(button[0]+buttonSize/2f));
            drawPosF [0][1]=metrics.toPixels(button[1]+buttonSize/2f);
            // Arc length becomes an angle again when divided by the converted radius. Adding half
            // the label width aims at the label's middle, and subtracting PI together with the
            // minus signs below gives the same circle mapping as the top row. labelPos x keeps the
            // arc position itself, not a screen coordinate.
            float radian=(float)((textPaint.measureText(row.get(1)[0])/2f+position)/metrics.toPixels(radius)-Math.PI);
            labelPosF[1][0]=position;
            drawPosF [1][0]=(float)(metrics.toPixels(offsetX(center[0]))-spacing*Math.cos(radian));
            drawPosF [1][1]=(float)(metrics.toPixels(center[1])-spacing*Math.sin(radian));
            // In ring 2, with mode 1, variant 0 and a layout type other than 3, slot 0 moves off
            // its button onto the arc. subType 0 puts it before slot 1, at 1.2 times the usual
            // spacing. subType 1 places it at the start position and pushes slot 1 one step
            // further.
            if(ring==2&&getMode()==1&&settings.getLayoutType()!=3&&getVariant()==0){
                if(settings.getSubType()==0){
                    float shifted=position-((textPaint.measureText(row.get(0)[0])-textPaint.measureText(row.get(1)[0]))/2f+step)*1.2f;
                    float shiftedRadian=(float)((textPaint.measureText(row.get(1)[0])/2.7f+shifted)/metrics.toPixels(radius)-Math.PI);
                    labelPosF[0][0]=shifted;
                    drawPosF [0][0]=(float)(metrics.toPixels(offsetX(center[0]))-spacing*Math.cos(shiftedRadian));
                    drawPosF [0][1]=(float)(metrics.toPixels(center[1])-spacing*Math.sin(shiftedRadian));
                }
                if(settings.getSubType()==1){
                    float firstRadian=(float)((textPaint.measureText(row.get(0)[0])/2.7f+position)/metrics.toPixels(radius)-Math.PI);
                    labelPosF[0][0]=position;
                    drawPosF [0][0]=(float)(metrics.toPixels(offsetX(center[0]))-spacing*Math.cos(firstRadian));
                    drawPosF [0][1]=(float)(metrics.toPixels(center[1])-spacing*Math.sin(firstRadian));
                    position+=(textPaint.measureText(row.get(0)[0])-textPaint.measureText(row.get(1)[0]))/2f+step;
                    float secondRadian=(float)((textPaint.measureText(row.get(1)[0])/2.7f+position)/metrics.toPixels(radius)-Math.PI);
                    labelPosF[1][0]=position;
                    drawPosF [1][0]=(float)(metrics.toPixels(offsetX(center[0]))-spacing*Math.cos(secondRadian));
                    drawPosF [1][1]=(float)(metrics.toPixels(center[1])-spacing*Math.sin(secondRadian));
                }
            }
            // Each later label's left edge advances by step plus half the width difference, which
            // keeps label centres one step apart. With step 40 and widths 20 then 30, the edge
            // moves 35 and the centre moves from edge+10 to edge+50. The angle uses width/2.7
            // instead of half, so the draw point sits slightly before each label's middle.
            for(int j=2;j<row.size();j++){
                position+=(textPaint.measureText(row.get(j-1)[0])-textPaint.measureText(row.get(j)[0]))/2f+step;
                radian=(float)((textPaint.measureText(row.get(j)[0])/2.7f+position)/metrics.toPixels(radius)-Math.PI);
                labelPosF[j][0]=position;
                drawPosF [j][0]=(float)(metrics.toPixels(offsetX(center[0]))-spacing*Math.cos(radian));
                drawPosF [j][1]=(float)(metrics.toPixels(center[1])-spacing*Math.sin(radian));
            }
            labelPositions.add(labelPosF);
            drawPositions.add(drawPosF);
        }//for loop ring
    }//buildCandidatePositions
    private void buildFunctionKeyPositions(){
        float[][] labelPosF=new float[5][2];
        float[][] drawPosF =new float[5][2];
        labelPosF[0][0]=metrics.toPixels(offsetX(settings.getButtonPosF()[0]));
        labelPosF[0][1]=metrics.toPixels(settings.getButtonPosF()[1]);
        // For slots 0 to 2 and 4, the half-size offset is added before toPixels; slot 3 converts
        // its offset separately.
        drawPosF [0][0]=metrics.toPixels(offsetX(settings.getButtonPosF()[0]+settings.getKeyPadding()/2f));
        drawPosF [0][1]=metrics.toPixels(settings.getButtonPosF()[1]+settings.getKeyGap()/2f);
        labelPosF[1][0]=metrics.toPixels(offsetX(settings.getButtonPosG()[0]));
        labelPosF[1][1]=metrics.toPixels(settings.getButtonPosG()[1]);
        drawPosF [1][0]=metrics.toPixels(offsetX(settings.getButtonPosG()[0]+settings.getKeyPadding()/2f));
        drawPosF [1][1]=metrics.toPixels(settings.getButtonPosG()[1]+settings.getKeyGap()/2f);
        labelPosF[2][0]=metrics.toPixels(offsetX(settings.getButtonPosH()[0]));
        labelPosF[2][1]=metrics.toPixels(settings.getButtonPosH()[1]);
        drawPosF [2][0]=metrics.toPixels(offsetX(settings.getButtonPosH()[0]+settings.getKeyPadding()/2f));
        drawPosF [2][1]=metrics.toPixels(settings.getButtonPosH()[1]+settings.getKeyGap()/2f);
        if(getVariant()==0){
            labelPosF[3][0]=metrics.toPixels(offsetX(settings.getButtonPosI()[0]));
            labelPosF[3][1]=metrics.toPixels(settings.getButtonPosI()[1]);
            drawPosF [3][0]=labelPosF[3][0]+metrics.toPixels(settings.getKeyPadding()/2f);
            drawPosF [3][1]=labelPosF[3][1]+metrics.toPixels(settings.getKeyGap()/2f);
        }else if(getVariant()==2){
            labelPosF[3][0]=metrics.toPixels(offsetX(settings.getButtonPosB()[0]));
            labelPosF[3][1]=metrics.toPixels(settings.getButtonPosB()[1]);
            drawPosF [3][0]=labelPosF[3][0]+metrics.toPixels(settings.getLabelWidth()/2f);
            drawPosF [3][1]=labelPosF[3][1]+metrics.toPixels(settings.getLabelHeight()/2f);
        }else if(getVariant()==1){
            labelPosF[3][0]=metrics.toPixels(offsetX(settings.getButtonPosB()[0]));
            labelPosF[3][1]=metrics.toPixels(settings.getButtonPosB()[1]);
            drawPosF [3][0]=labelPosF[3][0]+metrics.toPixels(settings.getLabelWidth()/2f);
            drawPosF [3][1]=labelPosF[3][1]+metrics.toPixels(settings.getLabelHeight()/2f);
        }
        labelPosF[4][0]=metrics.toPixels(offsetX(settings.getButtonPosA()[0]));
        labelPosF[4][1]=metrics.toPixels(settings.getButtonPosA()[1]);
        drawPosF [4][0]=metrics.toPixels(offsetX(settings.getButtonPosA()[0]+settings.getSmallLabelWidth()/2f));
        drawPosF [4][1]=metrics.toPixels(settings.getButtonPosA()[1]+settings.getSmallLabelHeight()/2f);
        labelPositions.add(labelPosF);
        drawPositions.add(drawPosF);
    }//buildFunctionKeyPositions
    /**
     * This is a single slot at button J. Unlike the other builders it is not shifted by offsetX.
     */
    private void buildSpacePositions(){
        // The draw point lies three quarters of the key padding from the label point on both axes.
        float[][] labelPosF=new float[1][2];
        float[][] drawPosF =new float[1][2];
        labelPosF[0][0]=metrics.toPixels(settings.getButtonPosJ()[0]);
        labelPosF[0][1]=metrics.toPixels(settings.getButtonPosJ()[1]);
        drawPosF [0][0]=labelPosF[0][0]+metrics.toPixels(settings.getKeyPadding()*1.5f/2f);
        drawPosF [0][1]=labelPosF[0][1]+metrics.toPixels(settings.getKeyPadding()*1.5f/2f);
        labelPositions.add(labelPosF);
        drawPositions.add(drawPosF);
    }//buildSpacePositions

    /**
     * Loader for mode 7, with the same mode 1 digit conversion as prepareLabelData. Replacement
     * starts at index 2 because slots 0 and 1 of each row go to the buttons placed by
     * buildCandidatePositionsB. It leaves four entries in labelTexts and four rows in codePoints.
     */
    private void prepareLabelDataB(){
        List<int[]> row1=dataSource.getKeyCodes(0);
        List<int[]> row2=dataSource.getKeyCodes(1);
        List<int[]> row3=dataSource.getKeyCodes(2);
        List<int[]> row4=dataSource.getKeyCodes(3);
        List<String[]> text2=dataSource.getKeyLabels(1);
        List<String[]> text3=dataSource.getKeyLabels(2);
        List<String[]> text4=dataSource.getKeyLabels(3);
        if(getMode()==1){
            for(int i=0;i<text4.size();i++){
                text4.get(i)[1]=PersianNumbers.toPersianDigits(text4.get(i)[1]);
            }
        }
        if(!(getVariant()==0)){
            for(int i=2;i<text2.size();i++){
                text2.get(i)[0]=String.valueOf(Character.toChars(row2.get(i)[0]));
            }
            for(int i=2;i<text3.size();i++){
                text3.get(i)[0]=String.valueOf(Character.toChars(row3.get(i)[0]));
            }
            for(int i=2;i<text4.size();i++){
                text4.get(i)[0]=String.valueOf(Character.toChars(row4.get(i)[0]));
            }
        }
        codePoints.clear();
        codePoints.add(row1);
        codePoints.add(row2);
        codePoints.add(row3);
        codePoints.add(row4);
        labelTexts.clear();
        labelTexts.add(null);
        labelTexts.add(text2);
        labelTexts.add(text3);
        labelTexts.add(text4);
    }//prepareLabelDataB

    /**
     * Groups: 0 the ten-slot row from buildRowPositionsB, 1 to 3 the mirrored arcs.
     * prepareLabelDataB must run first.
     */
    private void rebuildPositionsB(){
        labelPositions.clear();
        drawPositions.clear();
        buildRowPositionsB();
        buildCandidatePositionsB();
    }//rebuildPositionsB

    /**
     * This builds ten slots. Variant 1 puts slots 4 to 6 on an arc around row1MirrorCenter and slots 7
     * to 9 on an arc around row1Center, and parks slots 0 to 3 at -1000. Other variants place slots 0 to
     * 3 at their buttons and park slots 4 to 9.
     */
    private void buildRowPositionsB() {
        float[][] labelPosF = new float[10][2];
        float[][] drawPosF = new float[10][2];
        if (getVariant() == 1) {
            // Same circle mapping as buildTopRowPositions, around the mirror center with no x
            // shift. The step value is added to the radian angle directly, without a degree
            // conversion.
            float startPos = (float) (settings.getTopRowMirrorAngles()[0] * Math.PI / 180 - Math.PI);
            for (int i = 4; i <= 6; i++) {
                drawPosF[i][0] = metrics.toPixels((float) (settings.getRow1MirrorCenter()[0] - settings.getTopRowRadius() * Math.cos(startPos)));
                drawPosF[i][1] = metrics.toPixels((float) (settings.getRow1MirrorCenter()[1] - settings.getTopRowRadius() * Math.sin(startPos)));
                labelPosF[i][0] = drawPosF[i][0] - metrics.toPixels(settings.getKeyPadding() / 2f);
                labelPosF[i][1] = drawPosF[i][1] - metrics.toPixels(settings.getKeyGap() / 2f);
                startPos += settings.getTopRowMirrorAngles()[1];
            }
            float startPosA = (float) (settings.getTopRowAngles()[0] * Math.PI / 180 - Math.PI);
            for (int i = 7; i <= 9; i++) {
                // These slots shift the center x with adjustX, which adds the difference between
                // the screen's short side and the keyboard width.
                drawPosF[i][0] = metrics.toPixels((float) (adjustX(settings.getRow1Center()[0], true) - settings.getTopRowRadius() * Math.cos(startPosA)));
                drawPosF[i][1] = metrics.toPixels((float) (settings.getRow1Center()[1] - settings.getTopRowRadius() * Math.sin(startPosA)));
                labelPosF[i][0] = drawPosF[i][0] - metrics.toPixels(settings.getKeyPadding() / 2f);
                labelPosF[i][1] = drawPosF[i][1] - metrics.toPixels(settings.getKeyGap() / 2f);
                startPosA += settings.getTopRowAngles()[1];
            }
            // Slots 0 to 3 are parked at -1000, far outside the view, with draw points offset by
            // their usual half sizes.
            labelPosF[1][0] = -1000;
            labelPosF[1][1] = -1000;
            drawPosF[1][0] = labelPosF[1][0] + metrics.toPixels(settings.getIconWidth()) / 2f;
            drawPosF[1][1] = labelPosF[1][1] + metrics.toPixels(settings.getIconHeight()) / 2f;
            labelPosF[2][0] = -1000;
            labelPosF[2][1] = -1000;
            drawPosF[2][0] = labelPosF[2][0] + metrics.toPixels(settings.getIconWidth())/2f;
            drawPosF[2][1] = labelPosF[2][1] + metrics.toPixels(settings.getIconHeight())/2f;
            labelPosF[0][0] = -1000;
            labelPosF[0][1] = -1000;
            drawPosF[0][0]  = labelPosF[0][0] + metrics.toPixels(settings.getSmallLabelWidth())/2f;
            drawPosF[0][1]  = labelPosF[0][1] + metrics.toPixels(settings.getSmallLabelHeight())/2f;
            labelPosF[3][0] = -1000;
            labelPosF[3][1] = -1000;
            drawPosF[3][0]  = labelPosF[3][0] + metrics.toPixels(settings.getKeyPadding())/2f;
            drawPosF[3][1]  = labelPosF[3][1] + metrics.toPixels(settings.getKeyGap())    /2f;
        }else{
            labelPosF[0][0] =metrics.toPixels(settings.getButtonPosA()[0]);
            labelPosF[0][1] =metrics.toPixels(settings.getButtonPosA()[1]);
            drawPosF[0][0]  =labelPosF[0][0]+metrics.toPixels(settings.getSmallLabelWidth())/2f;
            drawPosF[0][1]  =labelPosF[0][1]+metrics.toPixels(settings.getSmallLabelHeight())/2f;
            labelPosF[3][0] =metrics.toPixels(adjustX(settings.getButtonPosI()[0],true));
            labelPosF[3][1] =metrics.toPixels(settings.getButtonPosI()[1]);
            drawPosF[3][0]  =labelPosF[3][0]+metrics.toPixels(settings.getKeyPadding())/2f;
            drawPosF[3][1]  =labelPosF[3][1]+metrics.toPixels(settings.getKeyGap())    /2f;
            for (int i = 4; i <=9; i++){
                drawPosF[i][0] = -1000;
                drawPosF[i][1] = -1000;
                labelPosF[i][0] = drawPosF[i][0] - metrics.toPixels(settings.getKeyPadding()/2f);
                labelPosF[i][1] = drawPosF[i][1] - metrics.toPixels(settings.getKeyGap()    /2f);
            }
            labelPosF[1][0] =metrics.toPixels(settings.getOffsetPos()[0]);
            labelPosF[1][1] =metrics.toPixels(settings.getOffsetPos()[1]);
            drawPosF[1][0]  =labelPosF[1][0]+metrics.toPixels(settings.getIconWidth())/2f;
            drawPosF[1][1]  =labelPosF[1][1]+metrics.toPixels(settings.getIconHeight())/2f;
            labelPosF[2][0] =metrics.toPixels(adjustX(settings.getButtonPosE()[0],true));
            labelPosF[2][1] =metrics.toPixels(settings.getButtonPosE()[1]);
            drawPosF[2][0]  =labelPosF[2][0]+metrics.toPixels(settings.getIconWidth())/2f;
            drawPosF[2][1]  =labelPosF[2][1]+metrics.toPixels(settings.getIconHeight())/2f;
        }
        // Applied after both branches, so in variant 1 slot 4 keeps its arc label position while
        // its draw point is parked.
        drawPosF[4][0] =-1000;
        drawPosF[4][1] =-1000;
        labelPositions.add(labelPosF);
        drawPositions.add(drawPosF);
    }//buildRowPositionsB

    /**
     * Appends one group per ring. Each row is laid out in order: slot 0 at the top button, slot 1
     * at the bottom button, slots 2 to topSize+1 forward along an arc around the mirror center,
     * and the remaining slots backward from the last key along an arc around the main center. Each
     * row needs at least three entries and at least topSize+2.
     */
    private void buildCandidatePositionsB() {
        List<String[]> row = new ArrayList<>();
        float[] mirrorAngles = new float[2];
        float[] angles = new float[2];
        float[] mirror = new float[2];
        float[] start = new float[2];
        float radius = 0;
        float keyPadding = 0;
        float[] bottomTouch = new float[2];
        float[] topTouch = new float[2];
        int topSize = 0;
        float touchSize = 0;
        for (int ring = 1; ring < 4; ring++) {
            switch (ring) {
                case 1:
                    row = this.labelTexts.get(1);
                    start = settings.getRow1Center();
                    mirror = settings.getRow1MirrorCenter();
                    radius = settings.getRow1Radius();
                    keyPadding = settings.getKeyPadding();
                    touchSize = settings.getLabelWidth();
                    topTouch = settings.getButtonPosH();
                    bottomTouch = settings.getButtonPosD();
                    // In each per-row settings array, index 0 serves variant 0 in mode 0, index 1
                    // variant 0 in mode 1, index 2 variant 2 and index 3 variant 1.
                    if (getVariant() == 0) {
                        if (getMode() == 0) {
                            angles[0] = settings.getRow1EndAngles()[0];
                            angles[1] = settings.getRow1AngleSteps()[0];
                            mirrorAngles[0] = settings.getRow1MirrorStartAngles()[0];
                            mirrorAngles[1] = settings.getRow1MirrorAngleSteps()[0];
                            topSize = settings.getEnglishMirrorKeyCounts()[0];
                        } else {
                            angles[0] = settings.getRow1EndAngles()[1];
                            angles[1] = settings.getRow1AngleSteps()[1];
                            mirrorAngles[0] = settings.getRow1MirrorStartAngles()[1];
                            mirrorAngles[1] = settings.getRow1MirrorAngleSteps()[1];
                            topSize = settings.getPersianMirrorKeyCounts()[0];
                        }
                    } else if (getVariant() == 2) {
                        angles[0] = settings.getRow1EndAngles()[2];
                        angles[1] = settings.getRow1AngleSteps()[2];
                        mirrorAngles[0] = settings.getRow1MirrorStartAngles()[2];
                        mirrorAngles[1] = settings.getRow1MirrorAngleSteps()[2];
                        topSize = settings.getSymbolMirrorKeyCounts()[0];
                    } else if (getVariant() == 1) { // Mirror Version
                        angles[0] = settings.getRow1EndAngles()[3];
                        angles[1] = settings.getRow1AngleSteps()[3];
                        mirrorAngles[0] = settings.getRow1MirrorStartAngles()[3];
                        mirrorAngles[1] = settings.getRow1MirrorAngleSteps()[3];
                        topSize = settings.getEmojiMirrorKeyCounts()[0];
                    }
                    break;
                case 2:
                    row = this.labelTexts.get(2);
                    start = settings.getRow2Center();
                    mirror = settings.getRow2MirrorCenter();
                    radius = settings.getRow2Radius();
                    keyPadding = settings.getKeyPadding();
                    touchSize = settings.getKeyPadding();
                    topTouch = settings.getButtonPosG();
                    bottomTouch = settings.getButtonPosC();
                    if (getVariant() == 0) {
                        if (getMode() == 0) {
                            angles[0] = settings.getRow2EndAngles()[0];
                            angles[1] = settings.getRow2AngleSteps()[0];
                            mirrorAngles[0] = settings.getRow2MirrorStartAngles()[0];
                            mirrorAngles[1] = settings.getRow2MirrorAngleSteps()[0];
                            topSize = settings.getEnglishMirrorKeyCounts()[1];
                        } else {
                            angles[0] = settings.getRow2EndAngles()[1];
                            angles[1] = settings.getRow2AngleSteps()[1];
                            mirrorAngles[0] = settings.getRow2MirrorStartAngles()[1];
                            mirrorAngles[1] = settings.getRow2MirrorAngleSteps()[1];
                            topSize = settings.getPersianMirrorKeyCounts()[1];
                        }
                    } else if (getVariant() == 2) {
                        angles[0] = settings.getRow2EndAngles()[2];
                        angles[1] = settings.getRow2AngleSteps()[2];
                        mirrorAngles[0] = settings.getRow2MirrorStartAngles()[2];
                        mirrorAngles[1] = settings.getRow2MirrorAngleSteps()[2];
                        topSize = settings.getSymbolMirrorKeyCounts()[1];
                    } else if (getVariant() == 1) { // Mirror Version
                        angles[0] = settings.getRow2EndAngles()[3];
                        angles[1] = settings.getRow2AngleSteps()[3];
                        mirrorAngles[0] = settings.getRow2MirrorStartAngles()[3];
                        mirrorAngles[1] = settings.getRow2MirrorAngleSteps()[3];
                        topSize = settings.getEmojiMirrorKeyCounts()[1];
                    }
                    break;
                case 3:
                    row = this.labelTexts.get(3);
                    start = settings.getRow3Center();
                    mirror = settings.getRow3MirrorCenter();
                    radius = settings.getRow3Radius();
                    keyPadding = settings.getKeyPadding();
                    touchSize = settings.getWideKeyWidth();
                    topTouch = settings.getButtonPosF();
                    bottomTouch = settings.getButtonPosJ();
                    if (getVariant() == 0) {
                        if (getMode() == 0) {
                            angles[0] = settings.getRow3EndAngles()[0];
                            angles[1] = settings.getRow3AngleSteps()[0];
                            mirrorAngles[0] = settings.getRow3MirrorStartAngles()[0];
                            mirrorAngles[1] = settings.getRow3MirrorAngleSteps()[0];
                            topSize = settings.getEnglishMirrorKeyCounts()[2];
                        } else {
                            angles[0] = settings.getRow3EndAngles()[1];
                            angles[1] = settings.getRow3AngleSteps()[1];
                            mirrorAngles[0] = settings.getRow3MirrorStartAngles()[1];
                            mirrorAngles[1] = settings.getRow3MirrorAngleSteps()[1];
                            topSize = settings.getPersianMirrorKeyCounts()[2];
                        }
                    } else if (getVariant() == 2) {
                        angles[0] = settings.getRow3EndAngles()[2];
                        angles[1] = settings.getRow3AngleSteps()[2];
                        mirrorAngles[0] = settings.getRow3MirrorStartAngles()[2];
                        mirrorAngles[1] = settings.getRow3MirrorAngleSteps()[2];
                        topSize = settings.getSymbolMirrorKeyCounts()[2];
                    } else if (getVariant() == 1) { // Mirror Version
                        angles[0] = settings.getRow3EndAngles()[3];
                        angles[1] = settings.getRow3AngleSteps()[3];
                        mirrorAngles[0] = settings.getRow3MirrorStartAngles()[3];
                        mirrorAngles[1] = settings.getRow3MirrorAngleSteps()[3];
                        topSize = settings.getEmojiMirrorKeyCounts()[2];
                    }
                    break;
                default:
                    break;
            }
            float[][] labelPosF = new float[row.size()][2];
            float[][] drawPosF = new float[row.size()][2];
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setTextSize(getModel().getLabelTextSize());
            scaleTextSize(textPaint);
            textPaint.setColor(getModel().getLabelColor());
            textPaint.setTypeface(getModel().getLabelFont());
            textPaint.setTextAlign(Paint.Align.LEFT);
            // backStep and mirrorStep are the arc lengths of the two step angles. spacing places
            // labels 3/8 of the scaled text size outside the ring. pos starts at the main arc's
            // end angle and position at the mirror arc's start angle.
            float backStep = (float) (angles[1] * Math.PI * metrics.toPixels(radius) / 180);
            float mirrorStep = (float) (mirrorAngles[1] * Math.PI * metrics.toPixels(radius) / 180);
            float spacing = metrics.toPixels(radius) + textPaint.getTextSize() * 0.75f / 2f;
            float pos = (float) (angles[0] * metrics.toPixels(radius) * Math.PI / 180);
            float position = (float) (mirrorAngles[0] * metrics.toPixels(radius) * Math.PI / 180);
            // Only the top button's x goes through adjustX; the bottom button keeps its raw x.
            labelPosF[0][0] = metrics.toPixels(adjustX(topTouch[0], true));
            labelPosF[0][1] = metrics.toPixels(topTouch[1]);
            drawPosF [0][0] = labelPosF[0][0] + metrics.toPixels(keyPadding / 2f);
            drawPosF [0][1] = labelPosF[0][1] + metrics.toPixels(keyPadding / 2f);
            labelPosF[1][0] = metrics.toPixels(bottomTouch[0]);
            labelPosF[1][1] = metrics.toPixels(bottomTouch[1]);
            drawPosF [1][0] = labelPosF[1][0] + metrics.toPixels(touchSize / 2f);
            drawPosF [1][1] = metrics.toPixels(bottomTouch[1] + touchSize / 2f);
            // Slot 2 is the first mirror-arc key, and its angle aims at the label's middle. Later
            // mirror keys aim at a third of the label width.
            float radian = (float) ((textPaint.measureText(row.get(2)[0]) / 2f + position) / metrics.toPixels(radius) - Math.PI);
            labelPosF[2][0] = position;
            drawPosF [2][0] = (float) (metrics.toPixels(mirror[0]) - spacing * Math.cos(radian));
            drawPosF [2][1] = (float) (metrics.toPixels(mirror[1]) - spacing * Math.sin(radian));
            // keys placed forward along the mirrored arc
            for (int keyIndex = 3; keyIndex < topSize + 2; keyIndex++) {
                position += (textPaint.measureText(row.get(keyIndex - 1)[0]) - textPaint.measureText(row.get(keyIndex)[0])) / 2f + mirrorStep;
                float keyRadian = (float) ((textPaint.measureText(row.get(keyIndex)[0]) / 3f + position) / metrics.toPixels(radius) - Math.PI);
                labelPosF[keyIndex][0] = position;
                drawPosF [keyIndex][0] = (float) (metrics.toPixels(mirror[0]) - spacing * Math.cos(keyRadian));
                drawPosF [keyIndex][1] = (float) (metrics.toPixels(mirror[1]) - spacing * Math.sin(keyRadian));
            }
            // In ring 2 with mode 1 and variant 0, slot 2 moves beside the bottom button: its
            // label point is 3 and 16 converted units off slot 1's, and it shares slot 1's draw
            // point. Slot 1 is then parked at -1000.
            if (ring == 2 && getMode() == 1 && getVariant() == 0) {
                labelPosF[2][0] = labelPosF[1][0] + metrics.toPixels(3f);
                labelPosF[2][1] = labelPosF[1][1] + metrics.toPixels(16f);
                drawPosF [2][0] = drawPosF [1][0];
                drawPosF [2][1] = drawPosF [1][1];
                labelPosF[1][0] = -1000;
                labelPosF[1][1] = -1000;
                drawPosF[1][0]  = -1000;
                drawPosF[1][1]  = -1000;
            }
            // The last key always sits at the end angle on the main arc, so if topSize+2 equals
            // the row size it overwrites the slot the mirror loop just wrote.
            float lastRadian = (float) ((textPaint.measureText(row.get(row.size() - 1)[0]) / 2f + pos) / metrics.toPixels(radius) - Math.PI);
            labelPosF[row.size() - 1][0] = pos;
            drawPosF [row.size() - 1][0] = (float) (metrics.toPixels(adjustX(start[0], true)) - spacing * Math.cos(lastRadian));
            drawPosF [row.size() - 1][1] = (float) (metrics.toPixels(start[1]) - spacing * Math.sin(lastRadian));
            // keys placed backward from the last key along the main arc
            for (int keyIndex = row.size() - 2; keyIndex > topSize + 1; keyIndex--) {
                pos -= (textPaint.measureText(row.get(keyIndex)[0]) - textPaint.measureText(row.get(keyIndex + 1)[0])) / 2f + backStep;
                float keyRadian = (float) ((textPaint.measureText(row.get(keyIndex)[0]) / 3f + pos) / metrics.toPixels(radius) - Math.PI);
                labelPosF[keyIndex][0] = pos;
                drawPosF [keyIndex][0] = (float) (metrics.toPixels(adjustX(start[0], true)) - spacing * Math.cos(keyRadian));
                drawPosF [keyIndex][1] = (float) (metrics.toPixels(start[1]) - spacing * Math.sin(keyRadian));
            }
            labelPositions.add(labelPosF);
            drawPositions.add(drawPosF);
        }//for loop ring
    }//buildCandidatePositionsB
    /**
     * Shifts x by the difference between the screen's short side and the keyboard width, but only
     * when the layout subType is 0. A short side of 1080 and a keyboard width of 900 add 180.
     */
    public float offsetX(float x){
        if(settings.getSubType()==0){
            x+=(metrics.getShortSide()-settings.getKeyboardWidth());
        }
        return x;
    }
    /**
     * Same shift as offsetX, but controlled by the flag instead of subType; every call in this
     * class passes true.
     */
    public float adjustX(float x,boolean shift){
        if(shift){
            x+=metrics.getShortSide()-settings.getKeyboardWidth();
        }
        return x;
    }
    /**
     * Modes 1 to 6 use the arc pipeline, 7 the mirrored pipeline and 10 to 13 the row pipeline,
     * each running a loader and then its position builder. Modes 0, 8, 9, negative values and
     * values above 13 change nothing and leave the lists from the previous build.
     */
    public void updateLayout(){
        if(settings.getLayoutMode()!=0){
            if(settings.getLayoutMode()==1){
                prepareLabelData();//must called before rebuildPositionsA();
                rebuildPositionsA();
            }else if(settings.getLayoutMode()==2){
                prepareLabelData();//must called before rebuildPositionsA();
                rebuildPositionsA();
            }else if(settings.getLayoutMode()==3){
                prepareLabelData();//must called before rebuildPositionsA();
                rebuildPositionsA();
            }else if(settings.getLayoutMode()==4){
                prepareLabelData();//must called before rebuildPositionsA();
                rebuildPositionsA();
            }else if(settings.getLayoutMode()==5){
                prepareLabelData();//must called before rebuildPositionsA();
                rebuildPositionsA();
            }else if(settings.getLayoutMode()==6){
                prepareLabelData();//must called before rebuildPositionsA();
                rebuildPositionsA();
            }else if(settings.getLayoutMode()==7){
                prepareLabelDataB();//must called before rebuildPositionsB();
                rebuildPositionsB();
            }else if(settings.getLayoutMode()!=8&&settings.getLayoutMode()!=9){
                if(settings.getLayoutMode()==10){
                    buildLayout(settings.getLayoutMode());
                    rebuildLayout(settings.getLayoutMode());
                }else if(settings.getLayoutMode()==11){
                    buildLayout(settings.getLayoutMode());
                    rebuildLayout(settings.getLayoutMode());
                }else if(settings.getLayoutMode()==12){
                    buildLayout(settings.getLayoutMode());
                    rebuildLayout(settings.getLayoutMode());
                }else if(settings.getLayoutMode()==13){
                    buildLayout(settings.getLayoutMode());
                    rebuildLayout(settings.getLayoutMode());
                }
            }
        }
    }
    /**
     * Loader for the row pipeline. It must run before rebuildLayout for types 11 and 13, whose
     * special-key builder measures labelTexts row 0, which is filled here; for types 10 and 12
     * that row stays null.
     */
    public void buildLayout(int type){
        List<int[]> row1   =dataSource.getKeyCodes(0);
        List<int[]> row2   =dataSource.getKeyCodes(1);
        List<int[]> row3   =dataSource.getKeyCodes(2);
        List<int[]> row4   =dataSource.getKeyCodes(3);
        List<int[]> row5   =dataSource.getKeyCodes(4);
        List<int[]> row6   =dataSource.getKeyCodes(5);
        List<String[]> text2 =dataSource.getKeyLabels(1);
        List<String[]> text3 =dataSource.getKeyLabels(2);
        List<String[]> text4 =dataSource.getKeyLabels(3);
        // The digit conversion applies only to types 12 and 10 in mode 1.
        if(getMode()==1&&(type==12||type==10)){
            for(int i=0;i<text4.size();i++){
                text4.get(i)[1]=PersianNumbers.toPersianDigits(text4.get(i)[1]);
            }
        }
        // For variants other than 0 in types 10 and 12, every label including index 0 takes its
        // key's code point text. Code points that Character.isDefined rejects are skipped and keep
        // their XML label. Variant 2 runs the same loops as the other non-zero variants.
        if(!(getVariant()==0)&&!(type==13||type==11)){
            if(!(getVariant()==2)){
                for(int i=0;i<text2.size();i++){
                    if(Character.isDefined(row2.get(i)[0])){
                        text2.get(i )[0]=String.valueOf(Character.toChars(row2.get(i)[0]));
                    }
                }
                for(int i=0;i<text3.size();i++){
                    if(Character.isDefined(row3.get(i)[0])){
                        text3.get(i )[0]=String.valueOf(Character.toChars(row3.get(i)[0]));
                    }
                }
                for(int i=0;i<text4.size();i++){
                    if(Character.isDefined(row4.get(i)[0])){
                        text4.get(i )[0]=String.valueOf(Character.toChars(row4.get(i)[0]));
                    }
                }
            }else{
                for(int i=0;i<text2.size();i++){
                    if(Character.isDefined(row2.get(i)[0])){
                        text2.get(i )[0]=String.valueOf(Character.toChars(row2.get(i)[0]));
                    }
                }
                for(int i=0;i<text3.size();i++){
                    if(Character.isDefined(row3.get(i)[0])){
                        text3.get(i )[0]=String.valueOf(Character.toChars(row3.get(i)[0]));
                    }
                }
                for(int i=0;i<text4.size();i++){
                    if(Character.isDefined(row4.get(i)[0])){
                        text4.get(i )[0]=String.valueOf(Character.toChars(row4.get(i)[0]));
                    }
                }
            }
        }
        List<String[]> text2Top=null;
        // Types 13 and 11 also read label row 0. Whatever the variant, they replace the labels
        // between the first and last entries of rows 0 to 3, so both end keys keep their XML text.
        if(type==13||type==11){
            text2Top=dataSource.getKeyLabels(0);
            for(int i=1;i<text2Top.size()-1;i++){
                if(Character.isDefined(row1.get(i)[0])){
                    text2Top.get(i)[0]=String.valueOf(Character.toChars(row1.get(i)[0]));
                }
            }
            for(int i=1;i<text2.size()-1;i++){
                if(Character.isDefined(row2.get(i)[0])){
                    text2.get(i )[0]=String.valueOf(Character.toChars(row2.get(i)[0]));
                }
            }
            for(int i=1;i<text3.size()-1;i++){
                if(Character.isDefined(row3.get(i)[0])){
                    text3.get(i )[0]=String.valueOf(Character.toChars(row3.get(i)[0]));
                }
            }
            for(int i=1;i<text4.size()-1;i++){
                if(Character.isDefined(row4.get(i)[0])){
                    text4.get(i )[0]=String.valueOf(Character.toChars(row4.get(i)[0]));
                }
            }
        }
        // Six code rows, plus labels at indices 0 to 3 with nulls at 4 and 5, keep the two lists
        // index-aligned.
        codePoints.clear();
        codePoints.add(row1);
        codePoints.add(row2);
        codePoints.add(row3);
        codePoints.add(row4);
        codePoints.add(row5);
        codePoints.add(row6);
        labelTexts.clear();
        labelTexts.add(text2Top);
        labelTexts.add(text2);
        labelTexts.add(text3);
        labelTexts.add(text4);
        labelTexts.add(null);
        labelTexts.add(null);
    }//buildLayout

    /**
     * Multiplies the Paint's current text size by one factor chosen from the screen side in use,
     * variant, layout mode or type, key style and scaled height. The two blocks split on 390, so
     * at most one applies. Example: size 40, portrait short side 411, normal key style, scaled
     * height 600, variant 0 and layout type 1 give 40*1.15 = 46.
     */
    public void scaleTextSize(Paint textPaint){
        //Low Fit
        float screen=0;
        // Landscape uses the long side and portrait the short side, so one device can fall into
        // different bands in each orientation.
        if(metrics.isLandscape()){
            screen=metrics.getLongSide();
        }else{
            screen=metrics.getShortSide();
        }
        // At 390 or below, variant 1 gets 1.1 in layout modes 1 and 2 and 1.25 otherwise. Other
        // variants get 1.8 for layout type 3 and keep their size otherwise.
        if(screen<=390){
            if(getVariant()==1){
                if(settings.getLayoutMode()==2||settings.getLayoutMode()==1){
                    textPaint.setTextSize(textPaint.getTextSize()*1.1f);
                }else {
                    textPaint.setTextSize(textPaint.getTextSize()*1.25f);
                }
            }else{
                if(settings.getLayoutType()==3){
                    textPaint.setTextSize(textPaint.getTextSize()*1.8f);
                }else{
                    textPaint.setTextSize(textPaint.getTextSize());
                }
            }
        }
        //Mid Fit
        if(screen>390&&settings.getKeyStyle()==KeyboardLayout.KEY_STYLE_NORMAL){
            if(settings.getScaledHeight()<=590){
                if(getVariant()==1){
                    textPaint.setTextSize(textPaint.getTextSize()*1.25f);
                }else{
                    if(settings.getLayoutType()==3){
                        textPaint.setTextSize(textPaint.getTextSize()*1.8f);
                    }else{
                        textPaint.setTextSize(textPaint.getTextSize()*1.07f);
                    }
                }
            }else if(settings.getScaledHeight()>590){
                if(getVariant()==1){
                    textPaint.setTextSize(textPaint.getTextSize()*1.25f);
                }else{
                    if(settings.getLayoutType()==3){
                        textPaint.setTextSize(textPaint.getTextSize()*1.8f);
                    }else{
                        textPaint.setTextSize(textPaint.getTextSize()*1.15f);
                    }
                }
            }
        }
    }//scaleTextSize

    /**
     * Takes effect at the next loader call; the current lists keep the rows read from the previous
     * source.
     */
    public void setDataSource(KeyXmlParser dataSource){
        this.dataSource=dataSource;
    }
    /**
     * Affects the text size, color and font of later builds only.
     */
    public void setModel(ThemeModel model){
        this.model=model;
    }

    /**
     * This resets shiftState, variant, emojiCategory and symbolPage, but leaves mode as it is.
     */
    public void resetState(){
        setShiftState(0);
        setVariant(0);
        // The emoji category returns to 1, not 0.
        setEmojiCategory(1);
        setSymbolPage(0);
    }
    /**
     * Position builder for the row pipeline. It produces group 0 for the special keys, 1 to 3 for
     * the label rows, and for types 10 and 12 the seven-slot row at 4. The groups are found by
     * index, so this call order fixes their meaning.
     */
    public void rebuildLayout(int layout){
        labelPositions.clear();
        drawPositions.clear();
        buildSpecialKeyPositions(layout);
        buildLabelPositions(layout);
        buildSpaceRowPositions(layout);
    }

    public int getMode(){
        return mode;
    }
    public void setMode(int mode){
        this.mode=mode;
    }
    public int getShiftState(){
        return shiftState;
    }
    public void setShiftState(int shiftState){
        this.shiftState=shiftState;
    }
    public ThemeModel getModel(){
        return model;
    }
    public void setVariant(int variant){
        this.variant=variant;
    }
    public int getVariant(){
        return variant;
    }
    public void setEmojiCategory(int emojiCategory){
        this.emojiCategory=emojiCategory;
    }
    public int getEmojiCategory(){
        return emojiCategory;
    }
    public void setSymbolPage(int symbolPage){
        this.symbolPage=symbolPage;
    }
    public int getSymbolPage(){
        return symbolPage;
    }
    /**
     * Returns the field itself, which each loader clears and refills in place.
     */
    public ArrayList<List<String[]>> getLabelTexts(){
        return labelTexts;
    }
    public ArrayList<List<int[]>> getCodePoints(){
        return codePoints;
    }
    /**
     * Both position lists are the live fields, cleared and refilled by every position builder run.
     */
    public ArrayList<float[][]> getDrawPositions(){
        return drawPositions;
    }
    public ArrayList<float[][]> getLabelPositions(){
        return labelPositions;
    }

};
