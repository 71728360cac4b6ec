package axs.gui.apps.analyser.search;

import axs.gui.apps.analyser.util.AnalyserFiltersUtils;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.report.AnalyserReportListener;
import axs.gui.search.SearchList;
import axs.gui.search.panel.AdvancedSearchPanel;
import axs.gui.search.panel.tiny.AbstractDateTinyPanel;
import axs.gui.search.panel.tiny.DateTimeTinyPanel;
import axs.gui.search.panel.tiny.IdItemListTinyPanel;
import axs.gui.search.panel.tiny.MonitorTinyPanel;
import axs.gui.search.panel.tiny.TinyPanelFactory;
import axs.gui.search.panel.tiny.WeekDayListTinyPanel;
import axs.gui.swing.AxsLabel;
import axs.gui.util.PlantSettings;
import axs.gui.util.SmallSquareButton;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.xatlas.criterion.Criteria;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class implements basic functionalities for an 
 * Analyser search panel
 */
public abstract class AnalyserSearchPanel extends AdvancedSearchPanel {
	
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8333731097671467223L;
    
    /**
     * The panel to use to insert date range related constraints
     */
    protected AbstractDateTinyPanel datePanel;
    
    protected MonitorTinyPanel monitorPanel;

    /**
     * The panel to use to insert day related constraints
     */
    protected IdItemListTinyPanel dayPanel;

	protected JCheckBox reportExportcheck;
	
	protected JCheckBox eventReceivedTimestampCheck;

    /**
     * The size to use for the buttons
     */
    protected final Dimension buttonSize = new Dimension(75, 25);

    /**
     * The insets to use for the buttons
     */
    protected final Insets buttonInsets = new Insets(1,1,1,1);

    /**
     * the left button
     */
    protected JButton lButton;

    /**
     * the center button
     */
    protected JButton cButton;

    /**
     * the right button
     */
    protected JButton rButton;
    
    /**
     * The plant related settings
     */
    protected PlantSettings ps = new PlantSettings();
    
    /**
     * The panel providing new options and widgets  
     */
    public AnalyserSearchPanel() {
    	super();

        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, ps);
        
        //Attach listener to the hierarchy tree in order to know
        //when panel is shown/hidden
        this.addHierarchyListener(new AnalyserSearchPanelClosure(this));
		
    }

    /**
     * Creates the tiny panels for selecting date and time
     * 
     * {@inheritDoc}
     */
    @Override
    protected JComponent[] createTopOptionsPanels() {
        datePanel = new DateTimeTinyPanel(getSearchBeanType());
        datePanel.setDefaultActionListener(createRightAction());
        
        if(ps.isAnalysePanelAutomaticRefreshEnable()) {
            
            try {
                monitorPanel = new MonitorTinyPanel(this);
            } catch (RightException e) {
                e.printStackTrace();
            }
            return new JComponent[] {
                    datePanel,
                    monitorPanel
            };
            
        }else
        {
            return new JComponent[] {
                    datePanel,
            };
        }
    }

    /**
     * Creates the "Print" button
     * 
     * {@inheritDoc}
     */
    @Override
    protected JButton createLeftButton() {
        if(ServiceManager.instance().hasRight(getSearchBeanType(), "print")) {
	        JButton button = new JButton(ResourceManager.getString("print"));
	        button.setIcon(ImageLoader.getMenuIcon("print.svg"));
            
	        return button;
        }
        return null;
    }

    /**
     * Creates the "Count" button
     * 
     * {@inheritDoc}
     */
    @Override
    protected JButton createCenterButton() {
        JButton button = new SmallSquareButton(ImageLoader.getMenuIcon("counter.svg"));
        button.setToolTipText(ResourceManager.getString("Search.count"));
        
        return button;
    }

    /**
     * Creates the "Search" button
     * 
     * {@inheritDoc}
     */
    @Override
    protected JButton createRightButton() {
        if(VisibilityUtils.hasViewRight(getSearchBeanType())) {
    	    JButton button = new JButton(ResourceManager.getString("search"));
    	    button.setIcon(ImageLoader.getMenuIcon("search.svg"));

    	    return button;
        }
        return null;
    }

    
    /**
     * Creates the check box that enables report export
     * 
     */
    protected JCheckBox createPrintButton() {
        reportExportcheck = TinyPanelFactory.createCheckBox();
        reportExportcheck.setText(ResourceManager.getString("Report.export"));
        
        return reportExportcheck;
    }
	
    
    /**
     * Creates the checkbox that enables search using eventReceivedTimestamp
     */
    protected JCheckBox createEventReceivedTimestampCheckBox() {
    	eventReceivedTimestampCheck = TinyPanelFactory.createCheckBox();
    	eventReceivedTimestampCheck.setText(ResourceManager.getString("lastEvents.useReceivedTimestamp"));
        
        return eventReceivedTimestampCheck;
    }

	public boolean isExportReportEnabled() {
		return reportExportcheck.isSelected();
	}

    /**
     * {@inheritDoc} 
     */
    @Override
    protected ActionListener createLeftAction() {
        return new AnalyserReportListener(this);
    }

    /**
     * 
     * {@inheritDoc}
     */
	@Override
	protected ActionListener createCenterAction() {
		return new AnalyserCountListener(this);
	}
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected ActionListener createRightAction() {
        return new AnalyserSearchListener(this);
    }

    /**
     * {@inheritDoc} <br/>
     * Returns <code>null</code>
     */
    @Override
    protected SearchList createResultsList() {
        return null;
    }
      
    /* ********************************* 
     * Base filters building          *
     ********************************* */        
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final Filter createBaseSearchFilter() {
        Filter filter = createSpecificBaseFilter();
        
        if(filter instanceof TemporalDataFilter) {
            if(searchTypeCombo.isEnabled()) {
                filter = AnalyserFiltersUtils.checkBaseFilter(
                        (TemporalDataFilter)filter,
                        this.datePanel,
                        this.dayPanel);
            }else {
                filter = AnalyserFiltersUtils.checkAutomaticBaseFilter(
                        (TemporalDataFilter)filter);
            }
        }
        
        return filter;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected final Criteria createAdvancedSearchFilter() {
        return addTemporalConstraints(createSpecificAdvancedFilter());
    }
    
    protected Criteria addTemporalConstraints(Criteria criteria) {
    	if (getTemporalFieldName().equalsIgnoreCase("eventReceivedTimestamp"))
    		criteria.getSettings().put("FilterMetaData.flag.eventReceivedSearch", Boolean.TRUE);
    	return AnalyserFiltersUtils.checkAdvancedFilter(criteria, this.datePanel, getTemporalFieldName());
    }
    
    public String getTemporalFieldName() {
    	return "eventTimestamp";
    }
    
    /**
     * This should provide specific base filter parameters 
     * for the specific Analyser implementation
     */
    protected abstract Filter createSpecificBaseFilter();
    
    /**
     * This should provide specific advanced filter parameters 
     * for the specific Analyser implementation
     */
    @Override
    public abstract Criteria createSpecificAdvancedFilter();
    


    /* ********************************* 
     * Base filter options panel        *
     ********************************* */        
    
    @Override
    protected JComponent[] createBaseSearchOptionsPanels() {

        dayPanel = new WeekDayListTinyPanel();
        ((WeekDayListTinyPanel)dayPanel).setDefaultActionListener(createRightAction());
        
        return new JComponent[] {
            dayPanel
        };
    }
    
    /* ********************************* 
     * Button Panel                           *
     ********************************* */        

    /**
     * Creates a <code>javax.swing.JPanel</code> with
     * a <code>java.awt.GridBagLayout</code>, containing
     * the three buttons, the result count label and the
     * report export check box.
     *
     * @return panel containing three buttons
     */
    @Override
    protected JPanel createButtonPanel() {
        lButton = (isShowLeftButton()) ? createLeftButton() : null;
        cButton = (isShowCenterButton()) ? createCenterButton() : null;
        rButton = (isShowRightButton()) ? createRightButton() : null;

		JPanel bPanel = new JPanel(new GridBagLayout());

        JComponent lbComp = null;
        JComponent rbComp = null;

        if(lButton != null) {
            lButton.addActionListener(getLeftAction());
            lButton.setMargin(buttonInsets);
            lbComp = lButton;
        }else {
            lbComp = createDummyLabel();
        }
        
        lbComp.setPreferredSize(buttonSize);

        if(rButton != null) {
            rButton.addActionListener(getRightAction());
            rButton.setMargin(buttonInsets);
            rbComp = rButton;
        }else {
			rbComp = createDummyLabel();
        }

        rbComp.setPreferredSize(buttonSize);

        //Create the count button and label
        GridBagConstraints cons = new GridBagConstraints();
		cons.gridwidth = 1;
		cons.gridx = 0;
		cons.gridy = 0;

		cons.weightx = 0.0;
		cons.anchor = GridBagConstraints.WEST;
		cons.fill = GridBagConstraints.NONE;

        if(cButton != null) {
			cButton.addActionListener(getCenterAction());
			cButton.setPreferredSize(new Dimension(25, 25));
			cButton.setMargin(buttonInsets);
			bPanel.add(cButton, cons);
        }

		cons.gridx++;
		cons.weightx = 1.0;
		cons.anchor = GridBagConstraints.CENTER;
		cons.fill = GridBagConstraints.HORIZONTAL;

		bPanel.add(new AxsLabel(ResourceManager.getString("resultCountLabel")), cons);

		cons.gridx++;
		cons.weightx = 1.0;
		cons.anchor = GridBagConstraints.CENTER;
		cons.fill = GridBagConstraints.HORIZONTAL;

        bPanel.add(Box.createGlue(), cons);
        
		cons.gridx++;
		cons.weightx = 0.0;
		cons.anchor = GridBagConstraints.EAST;
		cons.fill = GridBagConstraints.HORIZONTAL;

        bPanel.add(rbComp, cons);

		cons.gridx++;
		cons.weightx = 1.0;
		cons.anchor = GridBagConstraints.CENTER;
		cons.fill = GridBagConstraints.HORIZONTAL;

        bPanel.add(Box.createGlue(), cons);

		cons.weightx = 0.0;
		cons.gridwidth = GridBagConstraints.REMAINDER;
		cons.gridx = 0;
		cons.gridy = 1;

        bPanel.add(Box.createVerticalStrut(5), cons);

		cons.gridx = 0;
		cons.gridy++;
		cons.gridwidth = 2;
		cons.anchor = GridBagConstraints.WEST;
		cons.fill = GridBagConstraints.NONE;

        bPanel.add(createPrintButton(), cons);

		cons.gridwidth = 1;
		cons.gridx++;
		cons.gridx++;
		cons.weightx = 1.0;
		cons.anchor = GridBagConstraints.CENTER;
		cons.fill = GridBagConstraints.NONE;

        bPanel.add(Box.createGlue(), cons);
        

		cons.gridx++;
		cons.anchor = GridBagConstraints.EAST;

        bPanel.add(lbComp, cons);

		cons.gridx++;
		cons.weightx = 1.0;
		cons.anchor = GridBagConstraints.CENTER;
		cons.fill = GridBagConstraints.HORIZONTAL;

        bPanel.add(Box.createGlue(), cons);

        bPanel.setPreferredSize(new Dimension(270, bPanel.getPreferredSize().height));
        
        return bPanel;
    }

    /**
     * Creates a JLabel to be used as dummy component in createButtonPanel()
     * 
     * @return JLabel
     */
    protected JLabel createDummyLabel() {
        return new JLabel();
    }

    /**
     * 
     * @return MonitorTinyPanel instance
     */
    public MonitorTinyPanel getMonitorPanel() {
        return monitorPanel;
    }

    /**
     * 
     * @param monitorPanel AutoRefresh panel instance
     */
    public void setMonitorPanel(MonitorTinyPanel monitorPanel) {
        this.monitorPanel = monitorPanel;
    }

    /**
     * 
     * @return datePanel instance
     */
    public AbstractDateTinyPanel getDatePanel() {
        return datePanel;
    }

	/**
	 * @return the lButton
	 */
	public JButton getlButton() {
		return lButton;
	}

	/**
	 * @param lButton the lButton to set
	 */
	public void setlButton(JButton lButton) {
		this.lButton = lButton;
	}

	/**
	 * @return the cButton
	 */
	public JButton getcButton() {
		return cButton;
	}

	/**
	 * @param cButton the cButton to set
	 */
	public void setcButton(JButton cButton) {
		this.cButton = cButton;
	}

	/**
	 * @return the rButton
	 */
	public JButton getrButton() {
		return rButton;
	}

	/**
	 * @param rButton the rButton to set
	 */
	public void setrButton(JButton rButton) {
		this.rButton = rButton;
	}

	/**
	 * @return the reportExportcheck
	 */
	public JCheckBox getReportExportCheck() {
		return reportExportcheck;
	}

	/**
	 * @param reportExportcheck the reportExportcheck to set
	 */
	public void setReportExportCheck(JCheckBox reportExportcheck) {
		this.reportExportcheck = reportExportcheck;
	}
}
