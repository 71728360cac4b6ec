package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.util.TraxLikeType;

import java.awt.event.ActionListener;

public class TraxLikeTypeIdComboEditor extends IdItemComboEditor {

    private final PropertyEditor editor = this;

    private ActionListener listener;

    @Override
    public void build() {
        super.build();
        listener = new TraxLikeTypeIdComboEditorClosure(this);
        getCombo().addActionListener(listener);
    }

    @Override
	protected void onExternalChange() {
        TraxLikeType type = getTraxLikeType();
        if (type == null) {
            return;
        }

        if (type.getId() == 30)  {
            //<property value="80" id="10" name="Port de TCP-per TràxGate [A](10)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "10", (short)80);
            //<property value="7" id="11" name="Velocitat del port de Telefonia [A](11)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "11", (short)7);
            //<property value="0" id="12" name="Verificació de paritat del port de Telefonia [A](12)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "12", (short)0);
            //<property value="255" id="14" name="Destinació de lectura del comptador de peatges [A](14)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "14", (short)0xff);
            //<property value="4" id="15" name="Velocitat del port en Telefonia de peatges [A](15)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "15", (short)4);
            //<property value="0" id="16" name="Tipus de port en Telefonia de peatges [A](16)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "16", (short)0);
            //<property value="128" id="54" name="Configuració de leds-terminal pròxim d'entrada [A](54)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "54", (short)128);
            //<property value="0" id="55" name="Configuració de leds-terminal pròxim de sortida [A](55)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "55", (short)0);
        }

        if (type.getId() == 401)  {
            //Configuració de leds-terminal pròxim d'entrada [B](54)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "54", (short)16);
            //<property value="0" id="55" name="Configuració de leds-terminal pròxim de sortida [A](55)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "55", (short)0);
        }

        if (type.getId() == 601)  {
            //<property value="128" id="54" name="Configuració de leds-terminal pròxim d'entrada [A](54)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "54", (short)128);
            //<property value="0" id="55" name="Configuració de leds-terminal pròxim de sortida [A](55)" />
            TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "55", (short)0);
        }

        if (type.isModem()) {

            if (type.isGsm()) {

                if (type.isTrax()) {
                    //property value="16" id="10" name="Port de TCP-per TràxGate [A](10)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "10", (short)16);
                }


                //"Ultrax like"
                if (type.isUltraxLike() && type.getDescription().contains("SAMBA 3G-E usb")) {
                    //property value="7" id="179" name="Port de TCP on es configuren els clients [B](179)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "179", (short)7);
                    //property value="36" id="180" name="{Tipus de port [B](180)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "180", (short)0x24);
                    //property value="4" id="181" name="Velocitat del port (per defecte 57600) [B](181)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "181", (short)4);
                    //property value="0" id="182" name="Destinació de trama ascendent que va lliure d'opresa [B](182)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "182", (short)0);
                    //property value="0" id="183" name="Opciones de definición del modem [B](183)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "183", (short)0);
                    //property value="13" id="184" name="Protocols UltraX que utilitzen el modem [B](184)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "184", (short)13);
                    //property value="120" id="185" name="Timeouts de l'esclau [B](185)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "185", (short)0x78);
                    //property value="2" id="186" name="Protocols TrueTrax que utilitzen el modem [B](186)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "186", (short)2);

                }
                if (type.isUltraxLike() && type.getDescription().contains("SAMBA 55/75 usb")) {
                    //property value="5" id="179" name="Port de TCP on es configuren els clients [B](179)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "179", (short)5);
                    //property value="36" id="180" name="{Tipus de port [B](180)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "180", (short)0x24);
                    //property value="4" id="181" name="Velocitat del port (per defecte 57600) [B](181)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "181", (short)4);
                    //property value="0" id="182" name="Destinació de trama ascendent que va lliure d'opresa [B](182)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "182", (short)0);
                    //property value="0" id="183" name="Opciones de definición del modem [B](183)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "183", (short)0);
                    //property value="13" id="184" name="Protocols UltraX que utilitzen el modem [B](184)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "184", (short)13);
                    //property value="120" id="185" name="Timeouts de l'esclau [B](185)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "185", (short)0x78);
                    //property value="2" id="186" name="Protocols TrueTrax que utilitzen el modem [B](186)"
                    TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "186", (short)2);

                }


            } else {
                //property value="2" id="16" name="Tipus de port en Telefonia de comptadors [A](16)"
                TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "16", (short)2);

            }

        }

    }

    public TraxLikeType getTraxLikeType() {
        IdItem comboValue = (IdItem)combo.getSelectedItem();
        if(comboValue==null)
            return null;
        int index = TraxLikeType.indexOf(comboValue.getId(), getTypes());
        if (index == -1) {
            return null;
        } else {
            return getTypes()[index];
        }
    }

    @Override
	public Object getValue() {
        Object value = super.getValue();
        GuiLogger.debug(PropertyEditor.class, "getValue() -> " + value);
        return value;
    }

    @Override
	public void setValue(final Object value) {
        GuiLogger.debug(PropertyEditor.class, "setValue(" + value + ")");
        super.setValue(value);
    }

    protected TraxLikeType[] getTypes() {
        return TraxLikeType.TRAX_TYPES;
    }

    protected final Object[] getComboValues() {
        IdItem[] values = new IdItem[getTypes().length];
        for (int i = 0; i < values.length; i++) {
            String typeI18N = "TraxLikeType." + getTypes()[i].getName();
            String text = typeI18N + "_";
            String tagDescription = ResourceManager.getString(text + getTypes()[i].getTag());
            values[i] = new IdItem(getTypes()[i].getId(), tagDescription);
        }
        return values;
    }

    protected int getPreferredWidth() {
        return 250;
    }

    static short access$000(TraxLikeTypeIdComboEditor editor) {
        return editor.getBeanType();
    }

    static void access$100(TraxLikeTypeIdComboEditor editor, String property, boolean value) {
        editor.setValue(property, value);
    }

    static void access$200(TraxLikeTypeIdComboEditor editor, String property, boolean value) {
        editor.setValue(property, value);
    }

    static void access$300(TraxLikeTypeIdComboEditor editor, String property, boolean value) {
        editor.setValue(property, value);
    }

    static void access$400(TraxLikeTypeIdComboEditor editor, String property, boolean value) {
        editor.setValue(property, value);
    }

    static PropertyEditor access$500(TraxLikeTypeIdComboEditor editor, String property) {
        return editor.getEditor(property);
    }

    static PropertyEditor access$600(TraxLikeTypeIdComboEditor editor) {
        return editor.editor;
    }

}
