package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.xatlas.types.PassParameters;
import axs.xatlas.types.PassParametersConstants;
import axs.xatlas.types.PointXY;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;

/**
 * Contains common method and variables to build custom editors in which
 * server side code it can query for point and other parameters retrieval.
 *
 */
public abstract class EditorUtils extends PropertyEditor {

    // loaded point from pass descriptor
    protected Map<String, PointXY> points = new HashMap<String, PointXY>();

    // loaded sizes from pass descriptor
    protected Map<String, PointXY> sizes = new HashMap<String, PointXY>();

    /**
     * Takes the point or size from the pass descriptor and move them to
     * points map
     * @param what String indicating if this method is called from PassEditor (and what)
     *             or from SignatureEditor (what).
     *
     */
    public static Map<String, PointXY> loadPoints(String what, PassParameters pp) {

        int isSignature = 0; // when 0 it indicates for the pass, when 1 it indicates for signature
        if (what.equals("signature")) isSignature = 1;

        Map<String, PointXY> points = new HashMap<String, PointXY>();

        Iterator<String> iterator = pp.getPointKeys().iterator();
        String key;
        PointXY point;
        while (iterator.hasNext()) {
            key = iterator.next();
            point = pp.getPoint(key);
            if ((isSignature == 1) && (key.startsWith("signature"))){ // it might be signature: properties
                if (point != null) {
                    GuiLogger.debug(SignatureEditor.class,
                        "read point [" + key + ", " + point + "]");
                    points.put(key, point);
                }
            }
            else // it might be pass: properties
                if ((isSignature == 0) && (!key.startsWith("signature"))) {
                    if (point != null) {
                        GuiLogger.debug(PassEditor.class,
                            "read point [" + key + ", " + point + "]");
                        points.put(key, point);
                    }
                }
        }
        return points;
    }

    /**
     * @param key the parameter key of the point/size
     * @return true if the specified key has to be a point of this editor
     */
    public abstract boolean allowLoad(String key);

    /**
     * @return the class of the instance that is calling this abstract method
     *
     */
    public abstract Class getCallerClass();

    /**
     * Takes the point from the pass descriptor and move them to points map
     * @param pp the pass parameter
     */
    protected Map<String, PointXY> loadPoints(PassParameters pp) {
        Map<String, PointXY> points = new HashMap<String, PointXY>();

        Iterator<String> iterator = pp.getPointKeys().iterator();
        String key;
        PointXY point;
        while (iterator.hasNext()) {
            key = iterator.next();
            // let concrete editors decide which parameters are points of interest
            if (allowLoad(key)) {
                point = pp.getPoint(key);
                if (point != null) {
                    GuiLogger.debug(getCallerClass(),
                        "read point [" + key + ", " + point + "]");
                    points.put(key, point);
                }
            }
        }
        return points;
    }

    /**
     * Takes the sizes from the pass descriptor and move them to sizes map
     * @param pp the pass parameter
     */
    protected Map<String, PointXY> loadSizes(PassParameters pp) {
        Map<String, PointXY> sizes = new HashMap<String, PointXY>();

        Iterator<String> iterator = pp.getSizeKeys().iterator();
        String key;
        PointXY size;
        while (iterator.hasNext()) {
            key = iterator.next();
            // let concrete editors decide which parameters are sizes of interest
            if (allowLoad(key)) {
                size = pp.getSize(key);
                if (size != null) {
                    GuiLogger.debug(getCallerClass(),
                        "read size [" + key + ", " + size + "]");
                    sizes.put(key, size);
                }
            }
        }
        return sizes;
    }

    /**
     * Writes points from the points map into the passed passParameters
     * @param pp the pass parameters
     */
    protected void setPoints(PassParameters pp) {
        pp.clearPoints();
        Iterator<String> iterator = points.keySet().iterator();
        String key;
        PointXY point;
        while (iterator.hasNext()) {
            key = iterator.next();
            if (getCallerClass().equals(PassEditor.class)){
                point = points.get(key);
                if (point != null) {
                    GuiLogger.debug(getCallerClass(), "write point [" + key + ", " + point + "]");
                    pp.addPoint("", key, point);
                }
            }
            else {
                if (getCallerClass().equals(SignatureEditor.class)) {
                    point = points.get(key);
                    if (key.startsWith("signature")) {
                        if (point != null) {
                            GuiLogger.debug(getCallerClass(), "write point [" + key + ", " + point + "]");
                            pp.addPoint("", key, point);
                        }
                    }
                    else {
                        if (point != null) {
                            GuiLogger.debug(getCallerClass(), "write point [" + key + ", " + point + "]");
                            pp.addPoint("signature", key, point);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes sizes from the sizes map into the passed passParameters
     * @param pp the pass parameters
     */
    protected void setSizes(PassParameters pp) {
        pp.clearSizes();
        Iterator<String> iterator = sizes.keySet().iterator();
        String key;
        PointXY point;
        while (iterator.hasNext()) {
            key = iterator.next();
            if (getCallerClass().equals(PassEditor.class)){
                point = sizes.get(key);
                if (point != null) {
                    GuiLogger.debug(getCallerClass(), "write point [" + key + ", " + point + "]");
                    pp.addSize("", key, point);
                }
            }
            else {
                if (getCallerClass().equals(SignatureEditor.class)) {
                    point = sizes.get(key);
                    if (key.startsWith("signature")) {
                        if (point != null) {
                            GuiLogger.debug(getCallerClass(), "write point [" + key + ", " + point + "]");
                            pp.addSize("", key, point);
                        }
                    }
                    else {
                        if (point != null) {
                            GuiLogger.debug(getCallerClass(), "write point [" + key + ", " + point + "]");
                            pp.addSize("signature", key, point);
                        }
                    }
                }
            }
        }
    }


    /**
     * Translates the label string associated to labelId resource key.
     * @param labelId the label Id of label resources file
     * @param parameter the parameter
     * @return the translated label
     */
    public static String translateLabelWithIndex(String labelId, String parameter) {
        for (String param : PassParametersConstants.parameters) {
            if (parameter.startsWith(param))
               return ResourceManager.getString(labelId + param);
        }
        return ResourceManager.getString(labelId + parameter);
    }

    /**
     * Verify the label is not yet used and in case appends the next number, incremented by 1.
     * Example: label = point, if point1 already exists point2 is returned, if point2 exists
     * then point3 is returned and so on.
     * @param label the label string
     * @param number the number to append at the end of label, it should start from 0
     * @param pointsLabels the list of labels that labels should NOT start with
     * @return the label, it may be the label passed as parameter if already not used.
     */
    protected String checkLabel(String label, int number, List<JLabel> pointsLabels) {
        String candidateLabel = label + ((number == 0) ? "" : number);
        for (JLabel pl: pointsLabels){
            if (pl.getName().startsWith(candidateLabel))
                return checkLabel(label, ++number, pointsLabels);
        }
        return candidateLabel;
    }

}
