package axs.gui.bean.editors.varied;

/**
 * Component editing the text contents of a configuration file of the
 * {@link FieldPropertiesEditor}.
 */
public interface ContentsEditor {

	/** The contents as edited. */
	String marshalContents();

	/** Shows contents (null: empty). */
	void unmarshalContents(String contents);
}
