/*
 * Edits an item's application setting as a card pane whose visible card is chosen by the item's
 * typology byte. Typology 4 shows a composite that pairs an internal-application combo with a
 * second card pane of per-application parameter editors; other typologies show a fixed label, a
 * text field or an enquiry combo. A listener is registered on the "typology" editor, and another
 * on the application combo, in armExtra and removed in destroyExtra. Both panes pick their card
 * before delegating setValue or print, so the value reaches the card that matches it.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.InternalApplication;
import axs.gui.bean.editors.ConstantComponentEditor;
import axs.gui.bean.editors.EmptyComponentEditor;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.BeanReferenceEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.AssemblyPointForItemComboEditor;
import axs.gui.bean.editors.combo.CardFormatFormatIdComboEditor;
import axs.gui.bean.editors.combo.ComboEditor;
import axs.gui.bean.editors.spinner.MinMaxSpinnerEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.text.TitleTextAreaEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.object.beans.BeanKey;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtItemBean;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.SummaryFilter;
import axs.wsm.data.query.ZoneFilter;
import axs.xpoint.common.objects.AutoCheckInSetUp;
import axs.xpoint.common.objects.CodeSwipeSetUp;
import axs.xpoint.common.objects.InputZoneAppSetup;
import axs.xpoint.common.objects.MusterStationOfflineSetUp;
import axs.xpoint.common.objects.MusterStationSetUp;
import axs.xpoint.common.objects.SelectorManagerAppSetup;
import axs.xpoint.common.objects.ZoneCounterSetUp;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ListCellRenderer;

/**
 * Application editor
 */
public class ItemApplicationEditor extends CardPaneEditor {

	/**
	 * Per-instance listener attached to the "typology" editor's "value" property in armExtra and
	 * detached in destroyExtra; pairing both calls keeps a destroyed editor from staying
	 * registered.
	 */
	private final PropertyChangeListener typologyListener = new ItemApplicationEditorClosure(this);

	/**
	 * One converter shared by every instance, handed to the TransformerEditor for typology 4
	 * together with ExtItemBean.class.
	 */
	private static final TransformerEditor.Converter STRING_TO_APP_REFERENCE = new ItemApplicationEditorClosure2();

	/**
	 * Chooses the offered applications at call time: when GuiProperties.isDebug() is true it
	 * returns ALL_APPS, so the three DEBUG_APPS entries also appear in the combo and get text
	 * parameter cards; otherwise only APPS is used.
	 */
	private static final ImmutableSet<InternalApplication> getApps() {
		final ImmutableSet<InternalApplication> apps;
		if (GuiProperties.isDebug()) {
			apps = ALL_APPS;
		} else {
			apps = APPS;
		}

		return apps;
	}

	/** Application editor for application-core */
	private static final ImmutableSet<InternalApplication> APPS = ImmutableSet.of(
			  InternalApplication.IA_HALT
			, InternalApplication.IA_REBOOT
			, InternalApplication.IA_MONOSCOPE
			, InternalApplication.IA_LED_TEST
			, InternalApplication.IA_PLANT_STATUS
			, InternalApplication.IA_IMAGE_DISPLAY
			, InternalApplication.IA_GATE_CONTROL
			, InternalApplication.IA_OUTPUT_CONTROL
			, InternalApplication.IA_SYS_INFO_PANEL
			, InternalApplication.IA_INTERCOM
			, InternalApplication.IA_COUNTER_ACTIVE
			, InternalApplication.IA_COUNTER_DISACTIVE
			, InternalApplication.IA_COUNTER_RESET
			, InternalApplication.IA_COUNTER_ACTIVE_RESET
			, InternalApplication.IA_COUNTER_SHOW_TRANSIT
			, InternalApplication.IA_COUNTER_SHOW_INCREMENT
			, InternalApplication.IA_COUNTER_CONSOLE
			, InternalApplication.IA_PANEL_INFO
			, InternalApplication.IA_STANDARD_HTML_PAGE
			, InternalApplication.IA_APPLICATION_TOTAL_REASON_PRINTING
			, InternalApplication.IA_MUSTER_STATION
			, InternalApplication.IA_INPUT_ZONE_MANAGEMENT
			, InternalApplication.IA_USER_ZONE_DUMP
			, InternalApplication.IA_SELECTOR_MANAGEMENT
			, InternalApplication.IA_APPLICATION_TERM_CONFIG
			, InternalApplication.IA_LANGUAGE_SELECTOR
			, InternalApplication.IA_ZONE_COUNTER
			, InternalApplication.IA_AUTO_CHECKIN
			, InternalApplication.IA_CODE_SWIPE
			, InternalApplication.IA_MUSTER_STATION_OFFLINE
		);

	/**
	 * Applications offered only in debug mode; they reach the GUI solely through ALL_APPS.
	 */
	private static final ImmutableSet<InternalApplication> DEBUG_APPS = ImmutableSet.of(
		InternalApplication.IA_STANDARD_BROWSER,
		InternalApplication.IA_APPLICATION_BROWSER,
		InternalApplication.IA_APPLICATION_HTML_PAGE);

	/**
	 * Declared after APPS and DEBUG_APPS because static fields initialise in textual order; placed
	 * earlier, the union would be built from fields still null. Sets.union gives a view, and
	 * immutableCopy turns it into a set of its own.
	 */
	private static final ImmutableSet<InternalApplication> ALL_APPS =
		Sets.union(APPS, DEBUG_APPS).immutableCopy();

	public ItemApplicationEditor() {
	}

	/**
	 * Switches to the card for the bean's current typology before handing the value to the card
	 * pane, so the value is applied to the matching card; with no bean yet the card is not
	 * switched here.
	 */
	@Override
	public void setValue(Object value) {
		final ExtItemBean bean = (ExtItemBean) getBean();
		if (bean != null) {
			showComponent(bean.getTypology());
		}
		super.setValue(value);
	}

	@Override
	protected void armExtra() {
		// Listens to the typology editor only after the superclass has armed its editors; when no
		// "typology" editor is found, nothing is registered.
		super.armExtra();
		final PropertyEditor editor = getEditor("typology");
		if (editor != null) {
			editor.addPropertyChangeListener(typologyListener, "value");
		}
	}

	@Override
	protected void destroyExtra() {
		// Mirrors armExtra in reverse order: the listener is removed before the superclass tears
		// down its editors.
		final PropertyEditor editor = getEditor("typology");
		if (editor != null) {
			editor.removePropertyChangeListener(typologyListener, "value");
		}
		super.destroyExtra();
	}

	@Override
	public String print(ExtCoreBean parent, Object value) {
		// addEditorsOnce builds the cards first so showComponent has a card to pick; the card is
		// then chosen from the parent bean passed in rather than from getBean().
		addEditorsOnce();
		if (parent != null) {
			showComponent(((ExtItemBean) parent).getTypology());
		}
		return super.print(parent, value);
	}

	@Override
	protected void addEditors() {
		// Keys match the typology byte read in setValue and print. Keys 0 and null show fixed
		// labels, 1 a text field that never fails validation, and 2, 5 and 6 a text field with
		// limit 255. Key 3 is the enquiry combo, and 4 the internal-application composite wrapped
		// with STRING_TO_APP_REFERENCE.
		add((byte) 0, new EmptyComponentEditor(ResourceManager.getString("Item.application.none")));
		add((byte) 1, new OptionalApplicationTextEditor());
		add((byte) 3, new EnquiryEditor());
		add((byte) 2, new ApplicationTextEditor());
		add((byte) 4, new TransformerEditor(new InternalAppEditor(), STRING_TO_APP_REFERENCE, ExtItemBean.class));
		add((byte) 5, new ApplicationTextEditor());
		add((byte) 6, new ApplicationTextEditor());
		add(null, new EmptyComponentEditor(ResourceManager.getString("Item.application.undefined")));
	}

	/** Application text editor that always passes validation */
	private static class OptionalApplicationTextEditor extends ApplicationTextEditor {

		/**
		 * Offset 0 gives the full text limit of 255.
		 */
		public OptionalApplicationTextEditor() {
			super();
		}

		/** String used for commands should be truncated by string used for arguments of an
		 * internal application! This limit assumes a copy paste of string from this text
		 * editor to text editor for arguments, which will make a space character on the
		 * beginning of string. Adding 1 to offset is to license this constraint. */
		public OptionalApplicationTextEditor(int offset) {
			// Example: offset 8 gives a text limit of 247.
			super(offset);
		}

		/**
		 * Validation succeeds whatever the text; the text limit inherited from
		 * ApplicationTextEditor is unaffected.
		 */
		@Override
		public boolean checkValidity() throws FormException {
			return true;
		}
	}

	private static class ApplicationTextEditor extends TextFieldEditor {
		/**
		 * Maximum text length, fixed at construction.
		 */
		private final int limit;

		public ApplicationTextEditor() {
			this(0);
		}

		public ApplicationTextEditor(int offset) {
			// The limit is 255 minus the offset, clamped at zero: offset 0 gives 255, offset 12
			// gives 243, and any offset above 255 gives 0.
			this.limit = Math.max(0, 255 - offset);
		}

		@Override
		protected int getTextLimit() {
			return limit;
		}

		@Override
		protected int getPreferredWidth() {
			return 400;
		}

	}

	/** Combo Editor for enquiries */
	private static class EnquiryEditor extends ComboEditor {

		public EnquiryEditor() {
		}

		/**
		 * Items come from GuiUtils.getEnquiryItems(false); the renderer and the value methods
		 * treat each one as an IdItem.
		 */
		@Override
		protected Object[] getComboValues() {
			return GuiUtils.getEnquiryItems(false);
		}

		@Override
		protected ListCellRenderer getRenderer() {
			return new IdItemComboRenderer();
		}

		@Override
		protected int getPreferredWidth() {
			return 400;
		}

		/**
		 * The stored value is the selected item's id as a string, so an item with id 7 yields "7";
		 * with nothing selected the error is logged and "0" is returned instead.
		 */
		@Override
		public Object getValue() {
			final IdItem item = (IdItem) combo.getSelectedItem();

			if (item != null) {
				return String.valueOf(item.getId());
			}

			GuiLogger.error(PropertyEditor.class, "ITEM IS NULL!");

			return "0";
		}

		/**
		 * Accepts any object whose toString parses as an integer. When parsing fails or no combo
		 * entry has that id, an existing bean gets a warning and, unless read-only, is flagged as
		 * changed; a new bean gets neither.
		 */
		@Override
		public void setValue(Object value) {
			final Integer val = tryParse(value);
			if (val != null && GuiUtils.selectId(combo, val, true)) {
				return;
			}

			if (!BeanUtils.isNew(getBean())) {
				GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + toString());
				if (!isReadOnly()) {
					setPropertyChanged(true);
				}
			}
		}

		/**
		 * Returns null after a warning for text that is not an integer, and silently for null, so
		 * callers handle both cases the same way.
		 */
		private Integer tryParse(Object value) {
			if (value != null) {
				try {
					return Integer.valueOf(value.toString());
				} catch (NumberFormatException e) {
					GuiLogger.warn(PropertyEditor.class, "value: " + value + " should be a number.");
				}
			}
			return null;
		}

		/**
		 * Prints the enquiry name for a matching id, so "7" prints the name of item 7; unparseable
		 * or unknown values fall back to the superclass rendering.
		 */
		@Override
		public String print(ExtCoreBean core, Object value) {
			final Integer val = tryParse(value);
			if (val != null) {
				final IdItem item = (IdItem) GuiUtils.findId(combo, val);
				if (item != null) {
					return item.getName();
				}
			}
			return super.print(core, value);
		}

	}

	/** Combo Editor for internal applications */
	private static class IntAppComboEditor extends ComboEditor {

		@Override
		protected Object[] getComboValues() {
			// NO_APPLICATION is always the first entry. Only the sublist after it is sorted by
			// AppCollator, and sorting the subList view reorders the backing list in place. The
			// capacity is one more than the app count to hold that first entry.
			final List<IntAppItem> listItems = new ArrayList<>(getApps().size() + 1);

			listItems.add(new IntAppItem(InternalApplication.NO_APPLICATION));
			for (InternalApplication app : getApps()) {
				listItems.add(new IntAppItem(app));
			}

			Collections.sort(listItems.subList(1, listItems.size()), new AppCollator());
			return listItems.toArray();
		}

		@Override
		protected ListCellRenderer getRenderer() {
			return new IdItemComboRenderer();
		}

		@Override
		protected int getPreferredWidth() {
			return 250;
		}

		@Override
		public Object getValue() {
			// Never returns null: an empty selection is logged and mapped to NO_APPLICATION.
			final IntAppItem item = (IntAppItem) combo.getSelectedItem();
			if (item == null) {
				GuiLogger.error(PropertyEditor.class, "ITEM IS NULL!");
				return InternalApplication.NO_APPLICATION;
			}

			return item.getApplication();
		}

		@Override
		public void setValue(Object value) {
			// Entries are matched by ordinal because IntAppItem uses the ordinal as its id; null
			// maps to -1 and skips the lookup. A non-null value must be an InternalApplication, or
			// the cast throws ClassCastException. A debug-only application while debug mode is off
			// is not found, and on an existing bean it warns and, unless read-only, flags the
			// property as changed.
			final int selectedId = value != null ? ((InternalApplication) value).ordinal() : -1;

			if (selectedId >= 0 && GuiUtils.selectId(combo, selectedId, true)) {
				return;
			}

			if (!BeanUtils.isNew(getBean())) {
				GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + toString());
				if (!isReadOnly()) {
					setPropertyChanged(true);
				}
			}
		}

		@Override
		public String print(ExtCoreBean core, Object value) {
			// Prints the localized label of the entry found by ordinal; null or unlisted
			// applications fall back to the superclass.
			final int selectedId = value != null ? ((InternalApplication) value).ordinal() : -1;
			if (selectedId >= 0) {
				final IdItem item = (IdItem) GuiUtils.findId(combo, selectedId);
				if (item != null) {
					return item.getName();
				}
			}
			return super.print(core, value);
		}
	}

	/** Composite Editor describing internal application reference */
	private static class InternalAppEditor extends DefaultCompositeEditor {

		public InternalAppEditor() {
			// Edits an InternalApplicationReference through its "application" and "parameters"
			// properties.
			setCompositeType(InternalApplicationReference.class);
		}

		@Override
		protected void addEditors() {
			// The same combo instance goes to the parameters editor, which registers its listener
			// on that combo; a different instance would leave that listener on a combo that is
			// never displayed.
			final IntAppComboEditor appCombo = new IntAppComboEditor();
			add(appCombo, null, "application");
			add(new InternalAppParametersEditor(appCombo), null, "parameters");
		}

	}

	/** Card-Pane composite Editor for (not-null case of) internal application parameters */
	private static class InternalAppParametersEditor extends CardPaneEditor {

		/**
		 * Combo shared with InternalAppEditor; its "value" changes are listened to between
		 * armExtra and destroyExtra.
		 */
		private final IntAppComboEditor appCombo;

		private final PropertyChangeListener intAppListener;

		public InternalAppParametersEditor(IntAppComboEditor appCombo) {
			this.appCombo = appCombo;

			// Built per instance with a reference to this pane, so it cannot be shared like the
			// static converters below.
			this.intAppListener = new ItemApplicationEditorInternalAppParametersEditorClosure(this);
		}

		@SuppressWarnings("rawtypes")
		private final static TransformerEditor.Converter INPUT_ZONE_CONVERTER = new ItemApplicationEditorInternalAppParametersEditorClosure2();

		@SuppressWarnings("rawtypes")
		private final static TransformerEditor.Converter SELECTOR_MANAGER_CONVERTER = new ItemApplicationEditorInternalAppParametersEditorClosure3();

		@SuppressWarnings("rawtypes")
		private final static TransformerEditor.Converter MUSTER_STATION_CONVERTER = new ItemApplicationEditorInternalAppParametersEditorClosure4();

		@SuppressWarnings("rawtypes")
		private final static TransformerEditor.Converter ZONE_COUNTER_CONVERTER = new ItemApplicationEditorInternalAppParametersEditorClosure5();

		@SuppressWarnings("rawtypes")
		private final static TransformerEditor.Converter AUTO_CHECKIN_CONVERTER = new ItemApplicationEditorInternalAppParametersEditorClosure6();

		@SuppressWarnings("rawtypes")
		private final static TransformerEditor.Converter CODE_SWAP_CONVERTER = new ItemApplicationEditorInternalAppParametersEditorClosure7();

		@SuppressWarnings("rawtypes")
		private final static TransformerEditor.Converter MUSTER_STATION_OFFLINE_CONVERTER = new ItemApplicationEditorInternalAppParametersEditorClosure8();

		@Override
		protected void addEditors() {
			// Each parameterised application gets its setup editor wrapped in a TransformerEditor
			// with its own converter; the HTML page converter is taken from StandardHtmlPageEditor
			// rather than from this class.
			add(InternalApplication.IA_INPUT_ZONE_MANAGEMENT,
					new TransformerEditor(new InputZoneManagerEditor(), INPUT_ZONE_CONVERTER, InternalApplicationReference.class));

			add(InternalApplication.IA_SELECTOR_MANAGEMENT,
					new TransformerEditor(new SelectorManagerEditor(), SELECTOR_MANAGER_CONVERTER, InternalApplicationReference.class));

			add(InternalApplication.IA_MUSTER_STATION,
					new TransformerEditor(new MusterStationEditor(), MUSTER_STATION_CONVERTER, InternalApplicationReference.class));
			
			add(InternalApplication.IA_ZONE_COUNTER,
					new TransformerEditor(new ZoneCounterEditor(), ZONE_COUNTER_CONVERTER, InternalApplicationReference.class));

			add(InternalApplication.IA_AUTO_CHECKIN,
					new TransformerEditor(new AutoCheckInEditor(), AUTO_CHECKIN_CONVERTER, InternalApplicationReference.class));

			add(InternalApplication.IA_CODE_SWIPE,
					new TransformerEditor(new CodeSwipeInEditor(), CODE_SWAP_CONVERTER, InternalApplicationReference.class));

			add(InternalApplication.IA_STANDARD_HTML_PAGE,
					new TransformerEditor(new StandardHtmlPageEditor(),
							StandardHtmlPageEditor.STANDARD_HTML_PAGE_CONVERTER, InternalApplicationReference.class));

			add(InternalApplication.IA_MUSTER_STATION_OFFLINE,
					new TransformerEditor(new MusterStationOfflineEditor(), MUSTER_STATION_OFFLINE_CONVERTER, InternalApplicationReference.class));

			// These applications take no parameters and show a fixed label. They must be added
			// before the Sets.difference loop below, so that getKeys() already contains them and
			// they do not also receive text editors.
			for (InternalApplication app : ImmutableSet.of(
					InternalApplication.IA_HALT,
					InternalApplication.IA_REBOOT,
					InternalApplication.IA_SYS_INFO_PANEL,
					InternalApplication.IA_USER_ZONE_DUMP,
					InternalApplication.IA_COUNTER_ACTIVE,
					InternalApplication.IA_COUNTER_ACTIVE_RESET,
					InternalApplication.IA_COUNTER_CONSOLE,
					InternalApplication.IA_COUNTER_DISACTIVE,
					InternalApplication.IA_COUNTER_RESET,
					InternalApplication.IA_COUNTER_SHOW_INCREMENT,
					InternalApplication.IA_COUNTER_SHOW_TRANSIT,
					InternalApplication.IA_APPLICATION_TERM_CONFIG,
					InternalApplication.IA_LANGUAGE_SELECTOR)) {
				add(app, new EmptyComponentEditor(ResourceManager.getString("Item.application.noParameters")));
			}

			// every remaining application gets a free-text parameters editor
			for (InternalApplication app : Sets.difference(getApps(), this.getKeys())) {
				// The offset is the name length plus one, so a 9-character name gives offset 10
				// and a text limit of 245. In debug mode the DEBUG_APPS entries also land here,
				// since getApps() then returns ALL_APPS.
				add(app, new OptionalApplicationTextEditor(app.getApplicationName().length()+1));
			}

			// A null application key shows the same no-parameters label.
			add(null, new EmptyComponentEditor(ResourceManager.getString("Item.application.noParameters")));
		}

		@Override
		public void setValue(Object value) {
			// Picks the card from the bean's application name before the value is delivered, so
			// the value goes to that application's editor.
			showFor((ExtItemBean) getBean());
			super.setValue(value);
		}

		@Override
		protected void armExtra() {
			super.armExtra();
			// Registered after the superclass is armed and removed in destroyExtra before the
			// superclass is torn down, mirroring how the outer editor handles typologyListener.
			appCombo.addPropertyChangeListener(intAppListener, "value");
		}

		@Override
		protected void destroyExtra() {
			appCombo.removePropertyChangeListener(intAppListener, "value");
			super.destroyExtra();
		}

		@Override
		public String print(ExtCoreBean core, Object value) {
			// Builds the cards first so there is a card to show, then chooses it from the bean
			// being printed rather than from getBean().
			addEditorsOnce();
			showFor((ExtItemBean) core);
			return super.print(core, value);
		}

		private void showFor(ExtItemBean bean) {
			// Feeds the bean's application name into a fresh InternalApplicationReference via
			// setCommand and shows the card for the application it reports; a null bean leaves the
			// card unchanged.
			if (bean != null) {
				final InternalApplicationReference ref = new InternalApplicationReference();
				ref.setCommand(bean.getApplicationName());
				showComponent(ref.getApplication());
			}
		}

	}

	/** Composite Editor describing parameters of input zone manager application */
	private static class InputZoneManagerEditor extends DefaultCompositeEditor {

		public InputZoneManagerEditor() {
			// Edits InputZoneAppSetup: a selector key chosen by radio button, plus activation and
			// deactivation permission check boxes.
			setCompositeType(InputZoneAppSetup.class);
		}

		@Override
		protected void addEditors() {
			add(new InputZoneManagerSelectorEditor(), "Item.application.inputZone.selector", "selectorKey");
			add(new CheckBoxEditor(), "Item.application.inputZone.activationPermission", "activationPermission");
			add(new CheckBoxEditor(), "Item.application.inputZone.deactivationPermission", "deactivationPermission");
		}

	}

	/** Radio Button Editor for selectors in the input zone manager application */
	private static class InputZoneManagerSelectorEditor extends RadioButtonEditor<Short> {

		@Override
		protected void addEditors() {
			// Radio keys are bean types. Key 0 stores the constant BeanKey(0, 0) under the "all"
			// label, and 3 picks a bean of type 3. Key 2 picks a type-2 bean limited by a
			// ZoneFilter to typologies 2 and 3, and 126 picks a type-126 bean limited to summaries
			// of type 2.
			add((short) 0,
				"Item.application.inputZone.all",
				new ConstantComponentEditor(null, new BeanKey((short) 0, 0)));

			add((short) 3,
				"Item.application.inputZone.byFM",
				new BeanReferenceEditor(new short[]{3}));

			final ZoneFilter filter = new ZoneFilter();
			filter.setTypology(new Byte[]{
				(byte) 2,
				(byte) 3
			});

			add((short) 2,
				"Item.application.inputZone.byZone",
				new BeanReferenceEditor(
					ImmutableMap.of((short) 2, (Filter) filter)));

			final SummaryFilter filter2 = new SummaryFilter();
			filter2.setSummarizedType((short) 2);
			add((short) 126,
				"Item.application.inputZone.bySummary",
				new BeanReferenceEditor(
					ImmutableMap.of((short) 126, (Filter) filter2)));
		}

		@Override
		protected Short keyFromValue(Object bean) {
			// Selects the radio button from the stored key's type, so a BeanKey of type 126
			// selects the summary option; null falls back to 0, the "all" option.
			final BeanKey key = (BeanKey) bean;
			return (key != null)? key.type : (short) 0;
		}

	}

	/** Composite Editor describing parameters of selector manager application */
	private static class SelectorManagerEditor extends DefaultCompositeEditor {

		public SelectorManagerEditor() {
			// Holds only the selector key of SelectorManagerAppSetup.
			setCompositeType(SelectorManagerAppSetup.class);
		}

		@Override
		protected void addEditors() {
			add(new SelectorManagerSelectorEditor(), "Item.application.selectorManager.selector", "selectorKey");
		}

	}

	/** Radio Button Editor for zones in the zone counter application */
	private static class ZoneCounterSelectorEditor extends RadioButtonEditor<Short> {

		@Override
		protected void addEditors() {
			// Offers only zone and summary choices, with no "all" option; the ZoneFilter here sets
			// no typology, unlike the one in the input zone editor.
			final ZoneFilter filter = new ZoneFilter();

			add((short) 2,
					"Item.application.inputZone.byZone",
					new BeanReferenceEditor(
							ImmutableMap.of((short) 2, (Filter) filter)));

			final SummaryFilter filter2 = new SummaryFilter();
			filter2.setSummarizedType((short) 2);
			add((short) 126,
					"Item.application.inputZone.bySummary",
					new BeanReferenceEditor(
							ImmutableMap.of((short) 126, (Filter) filter2)));
		}

		@Override
		protected Short keyFromValue(Object bean) {
			final BeanKey key = (BeanKey) bean;
			return (key != null) ? key.type : (short) 0;
		}
	}

	/** Composite Editor describing parameters of zone counter application */
	private static class ZoneCounterEditor extends DefaultCompositeEditor {

		public ZoneCounterEditor() {
			// Edits ZoneCounterSetUp: the zone selector plus full-screen, launch-on-start and
			// count-all flags.
			setCompositeType(ZoneCounterSetUp.class);
		}

		@Override
		protected void addEditors() {
			add(new ZoneCounterSelectorEditor(), "Item.application.zoneCounter.zone", "selectorKey");
			add(new CheckBoxEditor(), "Item.application.zoneCounter.fullScreen", "fullScreen");
			add(new CheckBoxEditor(), "Item.application.zoneCounter.launchOnStart", "launchOnStart");
			add(new CheckBoxEditor(), "Item.application.zoneCounter.countall", "countAll");
		}

	}

	/** Composite Editor describing parameters of code swipe application */
	private static class CodeSwipeInEditor extends DefaultCompositeEditor {

		public CodeSwipeInEditor() { setCompositeType(CodeSwipeSetUp.class); }

		@Override
		protected void addEditors() {
			// Edits CodeSwipeSetUp with a title size spinner bounded 15 to 50, a title text area
			// and a card format combo, reusing the auto check-in resource keys for its labels.
			add(new MinMaxSpinnerEditor(15, 50), "Item.application.autocheckin.titlesize",
					"titleSizeP");
			add(new TitleTextAreaEditor(5, 50), "Item.application.autocheckin.title", "title", false, false);
			add(new CardFormatFormatIdComboEditor(), "Item.application.autocheckin.cardFormat",
					"cardformatId", false, true);

		}
	}

	/** Composite Editor describing parameters of auto check in application */
	private static class AutoCheckInEditor extends DefaultCompositeEditor {

		public AutoCheckInEditor() { setCompositeType(AutoCheckInSetUp.class); }

		@Override
		protected void addEditors() {
			// Edits AutoCheckInSetUp. The timeout spinner is bounded 1 to 10 and the title size 15
			// to 50, and the launch-on-start label is shared with the zone counter editor.
			add(new MinMaxSpinnerEditor(1, 10), "Item.application.autocheckin.trasparenttimeout",
					"trasaparentTimeout");
			add(new MinMaxSpinnerEditor(15, 50), "Item.application.autocheckin.titlesize",
					"titleSizeP");
			add(new TitleTextAreaEditor(5, 50), "Item.application.autocheckin.title", "title", false, false);
			add(new CheckBoxEditor(), "Item.application.zoneCounter.launchOnStart", "launchOnStart");
			add(new CheckBoxEditor(), "Item.application.autocheckin.deathonreturn",
					"deathOnReturn");
			add(new CardFormatFormatIdComboEditor(), "Item.application.autocheckin.cardFormat",
					"cardformatId", false, true);
		}
	}

	/** Composite Editor describing parameters of muster station management application */
	private static class MusterStationEditor extends DefaultCompositeEditor {

		public MusterStationEditor() {
			setCompositeType(MusterStationSetUp.class);
		}

		@Override
		protected void addEditors() {
			add(new CheckBoxEditor(), "Item.application.musterStation.showExternalZone", "showExt");
		}

	}

	/** Composite Editor describing parameters of offline muster station application */
	private static class MusterStationOfflineEditor extends DefaultCompositeEditor {

		public MusterStationOfflineEditor() { setCompositeType(MusterStationOfflineSetUp.class); }

		@Override
		protected void addEditors() {
			// Edits MusterStationOfflineSetUp: the acceptUndefined flag and the assemblyPointId
			// chosen from a combo.
			add(new CheckBoxEditor(), "Item.application.musterStationOffline.acceptUndefined", "acceptUndefined");
			add(new AssemblyPointForItemComboEditor(), "Item.application.musterStationOffline.assemblyPoint", "assemblyPointId");
		}
	}

	/** Radio Button Editor for selectors in the selector manager application */
	private static class SelectorManagerSelectorEditor extends RadioButtonEditor<Short> {

		@Override
		protected void addEditors() {
			// Same pattern as the input zone selector. Key 0 stores the constant BeanKey(0, 0),
			// 157 picks a type-157 bean directly, and 126 picks a summary bean whose summarized
			// type is 157.
			add((short) 0,
				"Item.application.selectorManager.all",
				new ConstantComponentEditor(null, new BeanKey((short) 0, 0)));

			add((short) 157,
				"Item.application.selectorManager.bySelector",
				new BeanReferenceEditor(new short[]{157}));

			final SummaryFilter filter = new SummaryFilter();
			filter.setSummarizedType((short) 157);
			add((short) 126,
				"Item.application.selectorManager.bySummary",
				new BeanReferenceEditor(
					ImmutableMap.of((short) 126, (Filter) filter)));
		}

		@Override
		protected Short keyFromValue(Object value) {
			// Null maps to 0, which selects the "all" option.
			final BeanKey key = (BeanKey) value;
			return key != null ? key.type : (short) 0;
		}

	}

	/** Auxiliary internal application DTO */
	private static class IntAppItem extends IdItem {

		private static final long serialVersionUID = 1L;

		private final InternalApplication app;

		public IntAppItem(InternalApplication app) {
			// Uses the ordinal as the id so IntAppComboEditor can select and print entries by
			// ordinal; the display name is the localized label from getLabelName().
			super(app.ordinal(), ResourceManager.getString(app.getLabelName()));
			this.app = app;
		}

		/** @return application for this entry */
		public InternalApplication getApplication() {
			return app;
		}

	}

}
