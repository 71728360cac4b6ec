/*
 * Card search panel for the user-record search. It builds its option widgets and turns their state
 * into either Criteria queries over Card or CardFilter objects, for both a base search and a
 * custom search by codes only. The base options come from a card panel plus station, card format
 * and site panels; each of the last three is created only if its constructor does not throw
 * RightException, so later code checks them for null. A card reader event either loads the
 * matching card into the result list or, when no viewer is open and the code matched no card,
 * offers to open a viewer for a new card built from the swiped code.
 */
package axs.gui.apps.urm.search;

import axs.db.types.CardTechnology;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.FilterResultsRetriever;
import axs.gui.search.panel.tiny.CardFormatTinyPanel;
import axs.gui.search.panel.tiny.CardTinyPanel;
import axs.gui.search.panel.tiny.FiltersAdvancedTinyPanel;
import axs.gui.search.panel.tiny.FiltersTinyPanel;
import axs.gui.search.panel.tiny.SiteTinyPanel;
import axs.gui.search.panel.tiny.StationTinyPanel;
import axs.gui.search.panel.tiny.UrmTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;
import axs.util.StringUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.CardFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.IdFilter;
import axs.xatlas.Card;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.MatchMode;
import axs.xatlas.criterion.MultiLogicalExpression;
import axs.xatlas.criterion.Query;
import axs.xatlas.criterion.Restrictions;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

public class CardSearchPanel extends UrmSearchPanel implements CardReaderListener {

    private static final long serialVersionUID = 2824934842199173633L;

    /**
     * Option panels filled in by the create...Panels methods. Station, format and site stay null
     * when their constructor throws RightException.
     */
    private CardTinyPanel cardPanel;
	private UrmTinyPanel tinyPanel;
    private StationTinyPanel stationPanel;
    private CardFormatTinyPanel cardFormatPanel;
    private SiteTinyPanel sitePanel;
	private FiltersTinyPanel filtersPanel;

    public CardSearchPanel() {
		super(getNewItems(new String[]{"TinyPanel.clearCodeSearch"}));
        setName("SearchPanel.cards");
    }

    /**
     * Bean type 47 is also the type under which CardBean objects are read, and it is set on every
     * filter this panel builds.
     */
    public short getSearchBeanType() {
        return 47;
    }

    @Override
    public void refresh() {
    	super.refresh();
        if (stationPanel != null) {
            stationPanel.refresh();
        }
		if (cardFormatPanel != null) {
			cardFormatPanel.refresh();
		}
        if (sitePanel != null) {
            sitePanel.refresh();
        }
    }

    /**
     * The same four panels are registered here and unregistered below, so the two lists must
     * change together.
     */
    public void register() {
        super.register();
        ServiceManager.instance().register(stationPanel);
		ServiceManager.instance().register(cardFormatPanel);
        ServiceManager.instance().register(filtersPanel);
        ServiceManager.instance().register(sitePanel);
    }

    public void unregister() {
        super.unregister();
        ServiceManager.instance().unregister(stationPanel);
		ServiceManager.instance().unregister(cardFormatPanel);
        ServiceManager.instance().unregister(filtersPanel);
        ServiceManager.instance().unregister(sitePanel);
    }

    /**
     * Detaches the action listener added in createBaseSearchOptionsPanels before the base destroy
     * runs. The null check covers a card panel that was never built.
     */
    public void destroy() {
        if (cardPanel != null) { 
            cardPanel.removeDefaultActionListener(getRightAction());
        }
        super.destroy();
    }

	protected JComponent[] createBaseSearchOptionsPanels() {

		ArrayList<JComponent> comp = new ArrayList<>();

		// The card panel is created unconditionally, so cardPanel is non-null once this method has
		// run.
		comp.add(cardPanel = new CardTinyPanel());
		cardPanel.setDefaultActionListener(getRightAction());

		// A RightException leaves this panel out of the returned array and its field null.
		try {
			comp.add(stationPanel = new StationTinyPanel());
		} catch (RightException ex) {
			GuiLogger.printEx(ex);
		}

		try {
			comp.add(cardFormatPanel = new CardFormatTinyPanel());
		} catch (RightException ex) {
			GuiLogger.printEx(ex);
		}

		try {
			comp.add(sitePanel = new SiteTinyPanel());
		} catch (RightException ex) {
			GuiLogger.printEx(ex);
		}

		return comp.toArray(new JComponent[comp.size()]);
	}

	protected JComponent[] createAdvancedSearchOptionsPanels() {

		ArrayList<JComponent> comp = new ArrayList<>();
		comp.add(filtersPanel = new FiltersAdvancedTinyPanel(getSearchBeanType(), false, this));

		return comp.toArray(new JComponent[comp.size()]);
	}

	/**
	 * Maps the card panel option to the Card property to match: 0 searches clear codes, 1 searches
	 * technology codes, and any other value gives null.
	 */
	protected String getSelectedOptionProperty() {
		switch (cardPanel.getSelectedOption()) {
			case 0:
				return "clearCode";
			case 1:
				return "technologies.code";
			default:
				return null;
		}
	}

	/**
	 * Status 1 keeps only cards with a user, status 2 only cards without one. Any other value adds
	 * no restriction.
	 */
	private void setAssignedStatusCriterion (Criteria criteria) {
		switch (cardPanel.getAssignedStatus()) {
			case 1:
				criteria.add(Restrictions.isNotNull("user"));
				break;

			case 2:
				criteria.add(Restrictions.isNull("user"));
				break;
		}
	}

    /**
     * Builds the Card query from the card panel, matching each comma-separated code as a prefix
     * (MatchMode.START) and OR-ing the codes when there is more than one. For example, "A1, B2,"
     * splits into [A1, B2] and gives "starts with A1 OR starts with B2", while "A1" alone gives a
     * single restriction. Results are ordered by clear code.
     */
    public Criteria createBaseSearchCriteria() {
        Criteria criteria = Query.criteriaFor(Card.class);


    	String clearCode = StringUtils.check(cardPanel.getText()).trim();

		List<String> clearCodeList = Lists.newArrayList(Splitter.on(',').omitEmptyStrings().trimResults()
				.split(cardPanel.getText()));

		List andList = new ArrayList<>();
		MultiLogicalExpression mediante = new MultiLogicalExpression("or");
        
        // The emptiness test uses the trimmed full text, so text made only of commas passes it.
        // That text splits to an empty list and takes the single-restriction branch with the raw
        // text.
        if (clearCode.length() > 0) {
        	if (clearCodeList.size() > 1){

        		for (int i = 0; i < clearCodeList.size(); i++){
        			andList.add(Restrictions.ilike(getSelectedOptionProperty(), clearCodeList.get(i), MatchMode.START, false));
				}

        		mediante.setOperands(andList);
        		criteria.add(mediante);
        	} else{
				criteria.add(Restrictions.ilike(getSelectedOptionProperty(), clearCode, MatchMode.START, false));
        	}


            // Option 1 filters on technologies.code, which needs the technologies alias.
            if (cardPanel.getSelectedOption() == 1) {
                criteria.createAlias("technologies");
            }
        }
        setAssignedStatusCriterion(criteria);

        int cardType = cardPanel.getCardType();
        if (cardType != -1) {
            criteria.add(Restrictions.eq("cardType.type", new Byte((byte) cardType)));
        }

        // Unless disabled cards are included, only enabled cards whose validity window contains
        // the current time pass. A null start or end counts as open.
        if (cardPanel.includeDisabled() == false) {
            Date now = new Date();
            criteria.add(Restrictions.eq("enabled", Boolean.TRUE));
            criteria.add(Restrictions.or(Restrictions.isNull("validityStart"), Restrictions.le("validityStart", now)));
            criteria.add(Restrictions.or(Restrictions.isNull("validityEnd"), Restrictions.ge("validityEnd", now)));
        }
        // Station 0 adds no condition, -1 selects cards without a station, and any other value
        // matches that station id. With no station panel the value stays 0.
        int intStation = 0;
        if (stationPanel != null) {
        	intStation = stationPanel.getSelected();
        }
        if (intStation == -1) {
      		criteria.add(Restrictions.isNull("station"));
      	} else {
	        if (intStation != 0) {
	            criteria.add(Restrictions.eq("station.id", new Integer(intStation)));
	        }
        }

        criteria.addOrder(Query.asc("clearCode"));

        return criteria;
    }

    /**
     * Filter counterpart of the criteria above: the same split codes, option, assigned status and
     * card type go into a CardFilter. Including disabled cards sets the enabled and valid-period
     * flags to 1, otherwise to 2.
     */
    public Filter createBaseSearchFilter() {
        CardFilter f = new CardFilter();

		String[] clearCodes = Iterables.toArray(Splitter.on(',').omitEmptyStrings().trimResults()
				.split(cardPanel.getText()), String.class);

        f.setCardParameterType(cardPanel.getSelectedOption());
        f.setCardParameterArray(clearCodes);
        f.setBeanType(getSearchBeanType());

        if (cardPanel.includeDisabled()) {
            f.setEnabled((byte) 1);
            f.setValidPeriod((byte) 1);
        } else {
            f.setEnabled((byte) 2);
            f.setValidPeriod((byte) 2);
        }

        f.setAssignedStatus(cardPanel.getAssignedStatus());

        int cardType = cardPanel.getCardType();
        if (cardType != -1) {
            f.setCardType((byte) cardType);
        }

        if (stationPanel != null) {
            int station = stationPanel.getSelected();
            // Any non-zero station, including -1, is passed through unchanged.
            if (station != 0) {
                f.setStation(station);
            }
        }
		if (cardFormatPanel != null) {
			int format = cardFormatPanel.getSelected();
			// The selected format id is turned into the format's own formatId byte by reading its
			// CardFormatBean as type 14. If the read throws or returns null, 0 is set.
			if (format != 0) {
				byte formatByte = 0;
				try {
					CardFormatBean cardFormat = (CardFormatBean) ServiceManager.instance().readBean(format,
							(short) 14);
					if (cardFormat != null)
						formatByte = cardFormat.getFormatId();
				} catch (RemoteException e) {
					logger.error(e);
				}
				f.setFormatId(formatByte);
			}
		}
        if (sitePanel != null) {
            int site = sitePanel.getSelected();
            // A non-zero site also sets the site-defined flag.
            if (site != 0) {
                f.setSiteDefined(true);
                f.setSite(site);
            }
        }

        return f;
    }

	public Criteria createSpecificAdvancedFilter() {
		if (filtersPanel == null) {
			return null;
		}
		return filtersPanel.getCriteria();
	}

	public int getSearchCompanyId() {
		return 0;
	}

	/**
	 * Casts the selected application to PropertiesViewerApplication. A read that resolved to a
	 * card starts a FilterResultsRetriever for that card id. An unresolved, non-empty code with no
	 * viewer open asks whether to create a card, then opens a viewer for a new CardBean whose
	 * first technology holds the code, its format and edition 0.
	 */
	public void onCardReadEvent(CardReaderEvent e) {
		PropertiesViewerApplication selected = (PropertiesViewerApplication) ApplicationManager.getSelected();
		PropertiesViewer viewer = selected.getViewer();

		if (e.getCardBean() != null) {
			clearSearchPanel();
			IdFilter filter = new IdFilter(e.getCardBean().getId());
			filter.setBeanType((short) 47);
			FilterResultsRetriever retreiver = new FilterResultsRetriever(filter, this, getIAxsApplication());
			retreiver.start();
			setResultsListVisible(true);
		} else if (viewer == null && e.getCardBean() == null && !StringUtils.isEmptyString(e.getCardCode())) {
			clearSearchPanel();
			int mode = AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.createCardFromSwipe"));
			if (mode == JOptionPane.YES_OPTION) {
				// The result list is hidden while the viewer opens and shown again afterwards.
				setResultsListVisible(false);
				CardTechnology card = new CardTechnology();
				card.setCardFormatId(e.getCardFormat().getId());
				card.setCode(e.getCardCode());
				card.setEdition((byte) 0);
				CardBean bean = new CardBean();
				bean.setTechnologies(0, card);
				bean.setClearCode(e.getCardCode());
				selected.openViewer(bean);
				setResultsListVisible(true);
			}
		}
	}

	/**
	 * Hides the list, clears the selection and results, then revalidates so the layout picks up
	 * the change.
	 */
	private void clearSearchPanel() {
		setResultsListVisible(false);
		getResultList().setSelectedIndex(-1);
		clearResults();
		revalidate();
	}

	@Override
	protected JComponent[] createCustomSearchOptionsPanels() {
		ArrayList<JComponent> comp = new ArrayList<>();
		// A UrmTinyPanel with no radio or combo options and the disabled flag hidden, so only its
		// text is read.
		tinyPanel = new UrmTinyPanel() {

			private static final long serialVersionUID = 1959596958006473486L;

			@Override
			protected JRadioButton[] getRadioOptions() {
				return null;
			}

			@Override
			protected JComboBox[] getComboOptions() {
				return null;
			}
		};
		tinyPanel.setDefaultActionListener(getRightAction());
		tinyPanel.setDisabledFlagVisible(false);
		comp.add(tinyPanel);
		return comp.toArray(new JComponent[comp.size()]);
	}

	@Override
	protected Filter createCustomSearchFilter() {
		CardFilter f = new CardFilter();

		String[] cardCodes = Iterables.toArray(Splitter.on(',').omitEmptyStrings().trimResults()
				.split(tinyPanel.getText()), String.class);

		f.setCardParameterType((byte) 0);
		f.setCardParameterArray(cardCodes);
		f.setBeanType(getSearchBeanType());
		return f;
	}

	@Override
	public Criteria createCustomSearchCriteria() {
		Criteria criteria = Query.criteriaFor(Card.class);

		String clearCode = StringUtils.check(tinyPanel.getText()).trim();

		List<String> clearCodeList = Lists.newArrayList(Splitter.on(',').omitEmptyStrings().trimResults()
				.split(tinyPanel.getText()));

		List andList = new ArrayList<>();
		MultiLogicalExpression mediante = new MultiLogicalExpression("or");

		if (clearCode.length() > 0) {
			if (clearCodeList.size() > 1) {

				for (int i = 0; i < clearCodeList.size(); i++) {
					andList.add(Restrictions.ilike("clearCode", clearCodeList.get(i), MatchMode.START, false));
				}
				mediante.setOperands(andList);
				criteria.add(mediante);
			} else {
				criteria.add(Restrictions.ilike("clearCode", clearCode, MatchMode.START, false));
			}

			if (cardPanel.getSelectedOption() == 1) {
				criteria.createAlias("technologies");
			}
		}
		setAssignedStatusCriterion(criteria);

		criteria.addOrder(Query.asc("clearCode"));

		return criteria;
	}
}
