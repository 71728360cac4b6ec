/*
 * Provides a Swing property editor that shows one year of an AxsCalendar as a grid of clickable
 * day cells and lets the user mark single dates, weekdays and Easter as working, festive or
 * special. build() lays out the grid and the option panels, setValue() loads a calendar and
 * colours the cells, and mouse and radio-button listeners change the calendar and then recolour
 * the grid through updateDaysPanel(). The shared GregorianCalendar field is reused as scratch
 * space by nearly every method, so each one clears or resets it before use. Year and display-mode
 * combo changes rebuild the grid, but only once setValue() has run.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsRadioButton;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.gui.util.time.CalendarUtils;
import axs.util.AxsCalendar;
import axs.util.DateTime;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CalendarEditor extends PropertyEditor implements ActionListener {
  /**
   * Ids of the two grid layouts; they double as the index of the matching entry in the mode combo.
   */
  private static final int WEEKS_ON_TOP = 0;
  private static final int DAYS_ON_TOP = 1;
  
  /**
   * Day states, in the order getNextStatus() cycles through them on each click.
   */
  private static final int WORKING_DAY = 0;
  private static final int FESTIVE_DAY = 1;
  private static final int SPECIAL_DAY = 2;
  
  /**
   * Not final because setReadOnly() swaps the working-day colour for the read-only one.
   */
  private static Color READ_ONLY_COLOR = Color.LIGHT_GRAY;
  private static Color WORKING_DAY_COLOR = Color.WHITE;
  private static Color FESTIVE_DAY_COLOR = GuiConstants.RIGHT_SELECTED_COLOR;
  private static Color SPECIAL_DAY_COLOR = GuiConstants.ROLLOVER_COLOR;
  
  /**
   * Preferred widths for labels and combos, and the horizontal gap used by the flow layouts and
   * separators.
   */
  private static final int S_SIZE = 100;
  private static final int M_SIZE = 200;
  private static final int H_SIZE = 5;

  /**
   * Static, so every instance shares the year range last computed by createAxsCalendar(); maxYear
   * is exclusive.
   */
  private static int minYear;
  private static int maxYear;
  
  private MouseListener daysListener;
  private MouseListener weekListener;
  
  /**
   * Scratch calendar shared by every method; callers must not rely on its state across calls
   * except where noted.
   */
  private Calendar cal;  
  private JComboBox comboYear, comboMode;
  private JPanel daysPanel;
  private Dimension tableSize;
  private DateFormat dateFormat;

  private String daysInitials[];
  private String monthInitials[];
  
  private int orderedWeek[];
    
  private JPanel panel;
  
  private int currentYear;
  
  /**
   * Day cells of the shown year, indexed by day-of-year minus one; 366 slots cover leap years.
   */
  private CDayLabel daysLabels[] = new CDayLabel[366];
  private CDWeekDayLabel weekDaysLabels[] = new CDWeekDayLabel[7];
  
  private JRadioButton thisYearButton, allYearsButton, easterFestive, easterSpecial, easterNotManaged;
    
  private AxsCalendar calendar;
  /**
   * Guards against registering the combo listeners more than once across repeated setValue()
   * calls.
   */
  private boolean listenersAdded;
  
  public void build() {
    super.build();
        
    // Non-lenient full date format, used to parse each day label's tooltip back to a date in
    // updateDaysPanel().
    dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
    dateFormat.setLenient(false);
    
    cal = new GregorianCalendar();
    
    // Must run before the year combo is filled, because it sets currentYear, minYear and maxYear.
    calendar = createAxsCalendar();

    daysInitials = CalendarUtils.instance().getShortDaysSymbols();
    monthInitials = CalendarUtils.instance().getShortMonthsSymbols();        
    
    // One entry per year in [minYear, maxYear); with maxYear = minYear + 3 the combo offers the
    // previous, current and next year.
    Integer[] integers = new Integer[maxYear-minYear];
    for(int i=0; i<integers.length; i++)
      integers[i] = new Integer(minYear+i);    
    
    comboYear = new JComboBox<>(integers);
    comboYear.setPreferredSize(new Dimension(S_SIZE, 25));
    comboYear.setSelectedItem(new Integer(currentYear));
    
    IdItem[] modesArray = {new IdItem(WEEKS_ON_TOP, ResourceManager.getString("Calendar.weeksOnTop")), 
                           new IdItem(DAYS_ON_TOP, ResourceManager.getString("Calendar.daysOnTop"))};
    comboMode = new JComboBox<>(modesArray);
    comboMode.setRenderer(new IdItemComboRenderer());
    comboMode.setPreferredSize(new Dimension(M_SIZE, 25));
    // The combos get no listener here; setValue() adds it, so setting the initial selection does
    // not trigger a rebuild.
    comboMode.setSelectedIndex(WEEKS_ON_TOP);

    //--------------visualize options--------------//
    JPanel tempPanel = new JPanel(new GridBagLayout());
    tempPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("Calendar.visualizationOptions")));
    GridBagConstraints tempCons = new GridBagConstraints();
    tempCons.anchor = GridBagConstraints.NORTHWEST;
    tempCons.fill = GridBagConstraints.HORIZONTAL;
    tempCons.weightx = 1;
    tempCons.insets.top = 1;
    tempCons.insets.left = 0;
    tempCons.insets.bottom = 0;
    tempCons.insets.right = 0;
    tempCons.gridx = 0;
    
    FlowLayout fl = new FlowLayout(FlowLayout.LEFT, H_SIZE, 0);
    Dimension d = new Dimension(S_SIZE, 25);
     
    JPanel smallPanel = new JPanel(fl);
    JLabel label = new AxsLabel(ResourceManager.getString("Calendar.selectedYear"));
    label.setPreferredSize(d);
    smallPanel.add(label);
    smallPanel.add(comboYear);  
    tempCons.gridy = 0;
    tempPanel.add(smallPanel, tempCons);

    smallPanel = new JPanel(fl);
    label = new AxsLabel(ResourceManager.getString("Calendar.visualizeBy"));
    label.setPreferredSize(d);
    smallPanel.add(label);
    smallPanel.add(comboMode);
    tempCons.gridy = 1;
    tempPanel.add(smallPanel, tempCons);

    smallPanel = new JPanel(fl);
    label = new AxsLabel(ResourceManager.getString("Calendar.caption"));
    label.setPreferredSize(d);
    smallPanel.add(label);
    // These three cells act only as a colour legend for the three day states.
    smallPanel.add(new CDayLabel(this, WORKING_DAY));
    smallPanel.add(new AxsLabel(ResourceManager.getString("Calendar.workingDay")));
    smallPanel.add(createHorizontalSeparator());
    smallPanel.add(new CDayLabel(this, FESTIVE_DAY));
    smallPanel.add(new AxsLabel(ResourceManager.getString("Calendar.festiveDay")));
    smallPanel.add(createHorizontalSeparator());
    smallPanel.add(new CDayLabel(this, SPECIAL_DAY));
    smallPanel.add(new AxsLabel(ResourceManager.getString("Calendar.specialDay")));                
    tempCons.gridy = 2;
    tempPanel.add(smallPanel, tempCons);
    
    //--------------days panel---------------//
    daysPanel = new JPanel();
    daysPanel.setBorder(BorderFactory.createEtchedBorder());
    
    //--------------selection options--------------//
    JPanel selPanel = new JPanel(new GridBagLayout());
    selPanel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("Calendar.selectionOptions")));
    GridBagConstraints selPanelConstr = new GridBagConstraints();
    selPanelConstr.anchor = GridBagConstraints.NORTHWEST;
    selPanelConstr.fill = GridBagConstraints.HORIZONTAL;
    selPanelConstr.weightx = 1;
    selPanelConstr.insets.top = 1;
    selPanelConstr.insets.left = 0;
    selPanelConstr.insets.bottom = 0;
    selPanelConstr.insets.right = 0;
    selPanelConstr.gridx = 0;
    
    JPanel bottomPanel = new JPanel(fl);
    d = new Dimension(M_SIZE, 25);
       
    label = new AxsLabel(ResourceManager.getString("Calendar.selectionValidFor"));
    label.setPreferredSize(d);
    bottomPanel.add(label);

    thisYearButton = new AxsRadioButton(ResourceManager.getString("Calendar.thisYear"));
    allYearsButton = new AxsRadioButton(ResourceManager.getString("Calendar.allYears"));
    // Clicks apply to every year by default; see setDayAllYears().
    allYearsButton.setSelected(true);

    ButtonGroup radioButtons = new ButtonGroup();
    radioButtons.add(thisYearButton);
    radioButtons.add(allYearsButton);

    bottomPanel.add(allYearsButton);
    bottomPanel.add(createHorizontalSeparator());
    bottomPanel.add(thisYearButton);

    selPanelConstr.gridy = 0;            
    selPanel.add(bottomPanel, selPanelConstr);
    
    bottomPanel = new JPanel(fl);
    label = new AxsLabel(ResourceManager.getString("Calendar.automaticEaster"));
    label.setPreferredSize(d);
    bottomPanel.add(label);
    
    // One listener serves all three Easter buttons, since selectEaster() reads which one is
    // selected.
    EasterListener listener = new EasterListener();
    easterFestive = new AxsRadioButton(ResourceManager.getString("Calendar.festiveDay"));
    easterFestive.addActionListener(listener);
    easterSpecial = new AxsRadioButton(ResourceManager.getString("Calendar.specialDay"));
    easterSpecial.addActionListener(listener);
    easterNotManaged = new AxsRadioButton(ResourceManager.getString("Calendar.easterNotManaged"));
    easterNotManaged.addActionListener(listener);
    easterNotManaged.setSelected(true);

    radioButtons = new ButtonGroup();
    radioButtons.add(easterFestive);
    radioButtons.add(easterSpecial);
    radioButtons.add(easterNotManaged);
    
    bottomPanel.add(easterNotManaged);
    bottomPanel.add(createHorizontalSeparator());
    bottomPanel.add(easterFestive);
    bottomPanel.add(createHorizontalSeparator());
    bottomPanel.add(easterSpecial);

    selPanelConstr.gridy = 1;            
    selPanel.add(bottomPanel, selPanelConstr);    
    
    bottomPanel = new JPanel(fl);
    label = new AxsLabel(ResourceManager.getString("Calendar.weekDaySelection"));
    label.setPreferredSize(d);
    bottomPanel.add(label);
    
    // Weekday constants in display order; their count sets how many weekday cells are filled into
    // weekDaysLabels.
    orderedWeek = CalendarUtils.instance().getOrderedWeek();
    
    CDWeekDayLabel weekDayLabel;
    for(int i=0; i<orderedWeek.length; i++) {
      weekDayLabel = new CDWeekDayLabel(this, orderedWeek[i]);
      bottomPanel.add(weekDayLabel);
      weekDaysLabels[i] = weekDayLabel;
    }

    selPanelConstr.gridy = 2;            
    selPanel.add(bottomPanel, selPanelConstr);    
            
    //--------------bottom panel---------------//    
    GridBagConstraints cons = new GridBagConstraints();
    cons.anchor = GridBagConstraints.NORTHWEST;
    cons.fill = GridBagConstraints.HORIZONTAL;
    cons.gridx=0;
    cons.gridy=0;
    
    panel = new JPanel(new GridBagLayout());
    panel.add(daysPanel, cons);
  
    cons.gridy++;
    panel.add(tempPanel, cons);
  
    cons.gridy++;
    panel.add(selPanel, cons);
    
    // Fills the grid for the initially selected year and mode; the cells stay uncoloured until
    // setValue() runs updateDaysPanel().
    buildDaysPanel();
  }
  
  private Component createHorizontalSeparator() {
    return(Box.createHorizontalStrut(H_SIZE));
  }
  
  
  /**
   * Takes the current time from the service, falling back to the local clock already in cal if the
   * remote call fails, and builds a calendar spanning minYear to maxYear. For a current year Y it
   * sets minYear = Y-1 and maxYear = Y+2, so the range runs from January 1 of Y-1 to December 31
   * of Y+1. getMaximum(DAY_OF_MONTH) is 31, which matches December.
   */
  private AxsCalendar createAxsCalendar() {
    try {
      cal.setTimeInMillis(ServiceManager.instance().currentTimeMillis());
    } catch(RemoteException e) {
      GuiLogger.printEx(e);
    }
    // From here on cal rejects out-of-range fields instead of rolling them over.
    cal.setLenient(false);
    currentYear = cal.get(Calendar.YEAR);
    
    minYear = currentYear-1;
    maxYear = minYear+3;
        
    cal.clear();
    cal.set(minYear, Calendar.JANUARY, cal.getMinimum(Calendar.DAY_OF_MONTH));
    long minDate = cal.getTimeInMillis();

    cal.clear();
    cal.set(maxYear-1, Calendar.DECEMBER, cal.getMaximum(Calendar.DAY_OF_MONTH));
    long maxDate = cal.getTimeInMillis();

    return(new AxsCalendar(minDate, maxDate));
  }
  
  /**
   * Rebuilds every cell of the grid from scratch for the selected year and mode, one row per month
   * plus a header row. The first cell of each row is a blank or month initial, then day cells,
   * then filler cells so each row has exactly tableSize.width components.
   */
  private void buildDaysPanel() {
    int mode = getSelectedMode();
    int year = getSelectedYear();

    GuiLogger.debug(CalendarEditor.class, "buildDaysPanel()");

    daysPanel.removeAll();

    tableSize = calculateTableSize(mode);
    // A height of zero lets GridLayout derive the row count from the number of added components.
    daysPanel.setLayout(new GridLayout(tableSize.height, tableSize.width));

    // Empty corner cell above the month-initials column.
    daysPanel.add(new CLabel(this));
  
    switch(mode) {
      case WEEKS_ON_TOP:
        // Header of 37 weekday initials, repeating the ordered week so it lines up with the day
        // cells below.
        for(int i=0; i<tableSize.width-1; i++) {
          daysPanel.add(new CTextLabel(this, daysInitials[orderedWeek[i%7]]));    
        }
        
        for(int month=cal.getMinimum(Calendar.MONTH); month<=cal.getMaximum(Calendar.MONTH); month++) {
          cal.clear();
          int minDay = cal.getMinimum(Calendar.DAY_OF_MONTH);
          cal.set(year, month, minDay);
          int weekDayIndex = cal.get(Calendar.DAY_OF_WEEK);
          int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
          daysPanel.add(new CTextLabel(this, monthInitials[month]));
          // Number of blank cells before day 1 so that it falls under its weekday column; when day
          // 1 comes before the first day of the week the gap wraps to 6. Example: week starting
          // Monday (2) and month starting Sunday (1) gives -1, so 6 blanks.
          int indent = weekDayIndex-cal.getFirstDayOfWeek();
          if(indent<0)
            indent = 6;

          for(int i=0; i<indent; i++)
            daysPanel.add(new CLabel(this));
          
          for(int day=minDay, vIndex=weekDayIndex; day<=maxDay; day++, vIndex++) {
            daysPanel.add(getDayLabel(year, month, day, weekDayIndex));
            if(vIndex>daysInitials.length)
              vIndex = 0;
          }

          // Pads to the full width: with 31 days and an indent of 6, 1 + 6 + 31 = 38 cells
          // already, so no filler is added.
          for(int i=maxDay + indent + 1; i<tableSize.width; i++)
            daysPanel.add(new CLabel(this));
        }        
      break;
      case DAYS_ON_TOP:
        // Header of day numbers 1 to 31; each row then holds the month initial plus its days, and
        // filler after the last day.
        for(int i=1; i<tableSize.width; i++) {
          daysPanel.add(new CTextLabel(this, String.valueOf(i)));    
        }

        for(int month=cal.getMinimum(Calendar.MONTH); month<=cal.getMaximum(Calendar.MONTH); month++) {
          cal.clear();
          int minDay = cal.getMinimum(Calendar.DAY_OF_MONTH);
          cal.set(year, month, minDay);
          int weekDayIndex = cal.get(Calendar.DAY_OF_WEEK);
          int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
          daysPanel.add(new CTextLabel(this, monthInitials[month]));
  
          int vIndex = weekDayIndex-cal.getFirstDayOfWeek()+1;
          if(vIndex==0)
            vIndex = 7;
          
          for(int day=minDay; day<=maxDay; day++, vIndex++) {
            daysPanel.add(getDayLabel(year, month, day, weekDayIndex));
            if(vIndex>=daysInitials.length)
              vIndex = 1;
          }
          
          for(int i=maxDay+1; i<tableSize.width; i++)
            daysPanel.add(new CLabel(this));
        }
      break;
    }
    // Listeners are attached to the freshly created cells; in read-only mode they stay without a
    // click handler.
    if(!isReadOnly())
      addDaysListener();
    
    daysPanel.revalidate();
  }

  public JComponent getComponentEditor() {
    return(panel);
  }
  
  /**
   * Columns per row including the month-label column: 38 fits the worst case of 6 blank cells plus
   * 31 days, and 32 fits 31 days.
   */
  private Dimension calculateTableSize(int mode) {
    Dimension toRet;
    switch(mode) {
      case WEEKS_ON_TOP:
        toRet = new Dimension(38, 0);
      break;
      case DAYS_ON_TOP:
        toRet = new Dimension(32, 0);
      break;
      default:
        toRet = new Dimension(0,0);
    }
    return(toRet);
  }
  
  /**
   * Gives Easter Sunday and the following day the state of the selected Easter button; "not
   * managed" maps to WORKING_DAY, which just removes both entries.
   */
  private void selectEaster(int year) {
    int status = WORKING_DAY;
    
    if(easterFestive.isSelected())
      status = FESTIVE_DAY;
    else if(easterSpecial.isSelected())
      status = SPECIAL_DAY;
  
    setDay(getEasterDate(year), status);
    // Relies on setDay() leaving cal at the Easter date, so adding one day lands on the Monday.
    cal.add(Calendar.DAY_OF_MONTH, 1);
    setDay(cal.getTime(), status);
    
    setPropertyChanged(true);
  }
  
  /**
   * Replaces whatever entry the calendar holds for this date with the given state; WORKING_DAY
   * adds nothing after the removal. The key is the millisecond value of cal after loading the
   * date.
   */
  private void setDay(Date date, int status) {
    cal.clear();
    cal.setTime(date);
    
    cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
    cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
    long day = cal.getTimeInMillis();
    
    calendar.remove(day);
    
    switch(status) {
      case FESTIVE_DAY:
        calendar.addHoliday(day);
      break;
      case SPECIAL_DAY:
        calendar.addSpecial(day);
      break;
    }
    
    GuiLogger.debug(CalendarEditor.class, "calendar is: "+calendar);
  }
  
  /**
   * Applies the state to the same month and day in each year from minYear up to but not including
   * maxYear. A day the month lacks in some year is skipped there, so February 29 is set only in
   * leap years of the range.
   */
  private void setDayAllYears(long time, int status) {
    cal.clear();
    cal.setTimeInMillis(time);
    int month = cal.get(Calendar.MONTH);
    int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
    for(int y=minYear; y<maxYear; y++) {
      cal.clear();
      cal.set(y, month, 1);
      if(dayOfMonth<=cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        setDay(cal.getTime(), status);
      }
    }
  }
  
  /**
   * Creates a working-day cell for the given date and records it in daysLabels by day of year.
   * firstDayWeek is the weekday of the 1st of the month, so (value + firstDayWeek - 1) % 7 == 1
   * picks Sundays: with the 1st on a Wednesday (4), day 5 gives 8 % 7 = 1 and shows in red.
   */
  private CLabel getDayLabel(int year, int month, int value, int firstDayWeek) {
    cal.set(year, month, value);
    CDayLabel label = new CDayLabel(this, cal.getTimeInMillis(), WORKING_DAY);
    if((value+firstDayWeek-1)%7==1)
      label.setForeground(Color.RED);
    int index = cal.get(Calendar.DAY_OF_YEAR)-1;
    daysLabels[index] = label;
    return(label);
  }
  
  /**
   * Recolours every recorded day cell from the calendar's view of that date. Each cell's tooltip
   * is parsed with dateFormat to get the date; any parse or lookup failure is logged and stops the
   * pass for the remaining cells.
   */
  private void updateDaysPanel() {
    GuiLogger.debug(CalendarEditor.class, "updateDaysPanel()");
    
    try {
      cal.set(Calendar.YEAR, getSelectedYear());
      
      for(int i=0; i<daysLabels.length; i++) {
        if(daysLabels[i]!=null) {
          cal.set(Calendar.DAY_OF_YEAR, Integer.parseInt(daysLabels[i].getText()));
          cal.setTime(dateFormat.parse(daysLabels[i].getToolTipText()));
          long day = cal.getTimeInMillis();
          
          // -2 marks a special day, -1 a holiday
          switch(calendar.resolve(new DateTime(day))) {
            case -2:
              daysLabels[i].setStatus(SPECIAL_DAY);
            break;
            case -1:
              daysLabels[i].setStatus(FESTIVE_DAY);
            break;
            default:
              daysLabels[i].setStatus(WORKING_DAY);
          }
          daysLabels[i].repaint();
        }
      }
    } catch(Exception e) {
      GuiLogger.printEx(e);
    }
  }  
  
  /**
   * Returns the working calendar itself, so later edits also show in the returned object.
   */
  public Object getValue() {
    GuiLogger.debug(CalendarEditor.class, "written calendar: "+calendar);
    return(calendar);
  }
  
  /**
   * Works on the clone of the supplied calendar, colours the grid and the weekday cells, and only
   * then enables the combo listeners. Passing anything other than an AxsCalendar throws
   * ClassCastException.
   */
  public void setValue(Object o) {
    GuiLogger.debug(CalendarEditor.class, "readed calendar: "+o);
    calendar = (AxsCalendar)((AxsCalendar)o).clone();
    
    updateDaysPanel();
    updateWeekDays();
    
    if(!listenersAdded) {
      comboMode.addActionListener(this);
      comboYear.addActionListener(this);
      listenersAdded = true;
    }
  }
  /**
   * Colours each weekday cell from the calendar; holiday takes precedence over special when both
   * apply.
   */
  private void updateWeekDays() {
    CDWeekDayLabel label;
    for(int i=0; i<weekDaysLabels.length; i++) {
      label = weekDaysLabels[i];
      if(calendar.weekDayIsHoliday(getAxsCalendarDay(label.getWeekDayOfWeek()))) {
        label.setStatus(FESTIVE_DAY);
      } else if(calendar.weekDayIsSpecial(getAxsCalendarDay(label.getWeekDayOfWeek()))) {
        label.setStatus(SPECIAL_DAY);
      } else {
        label.setStatus(WORKING_DAY);        
      }
    }
  }
  /**
   * Maps Calendar's SUNDAY..SATURDAY (1..7) to AxsCalendar's 0..6 indices; any other value gives
   * -1.
   */
  private int getAxsCalendarDay(int weekDay) {
    switch(weekDay) {
      case Calendar.SUNDAY:
        return(0);
      case Calendar.MONDAY:
        return(1);
      case Calendar.TUESDAY:
        return(2);
      case Calendar.WEDNESDAY:
        return(3);
      case Calendar.THURSDAY:
        return(4);
      case Calendar.FRIDAY:
        return(5);
      case Calendar.SATURDAY:
        return(6);
    }
    return(-1);
  }
    
  // Table-based lookup of Easter Sunday for the given year
  private Date getEasterDate(int year) {
    // Reduces the year to aNumber in 1..19 and bNumber in 0..6, finds aNumber in dt, then scans
    // forward for the first index j whose easterT value equals bNumber. Indices above 9 give April
    // (j - 9), the rest March (j + 22): for example j = 12 gives April 3 and j = 5 gives March 27.
    int tableEasterLengt = 35;
    int month = 0;
    int day = 0;
  
    int[] easterT = new int[tableEasterLengt];
    int[] dt = { 14, 3, 0, 11, 0, 19, 8, 0, 16, 5, 0, 13, 2, 0, 10, 0, 
                 18, 7, 0, 15, 4, 0, 12, 1, 0, 9, 17, 6, 0, 0, 0, 0,
                 0, 0, 0 };
  
    int aNumber = (year+1) % 19;
    if(aNumber==0)
      aNumber=19;
    int bNumber = (year+year/4+6) % 7;
         
    // easterT repeats 4, 3, 2, 1, 0, 6, 5 with period 7, one entry per possible date.
    for(int i=0;i<tableEasterLengt;i++) {
      easterT[i]= 6 - (i + 6 - 4) % 7;
    }
            
    for(int i=0;i<tableEasterLengt;i++) {
      if(aNumber==dt[i]) {
        for(int j=i+1;j<tableEasterLengt;j++){
          if(easterT[j]==bNumber) {
            if(j>9) {
              month=4;
              day=j-9;
              cal.clear();
              cal.set(year, month-1, day);
              return(cal.getTime());
            } else {
              month=3;
              day=j+22;
              cal.clear();
              cal.set(year, month-1, day);
              return(cal.getTime());
            }
          }
        }
      }
    }
    cal.clear();
    cal.set(year, month-1, day);
    return(cal.getTime());
  }
  
  /**
   * Listener objects are created only on the first arming, then attached to the current day and
   * weekday cells.
   */
  public void arm() {
    if(!isArmed()) {
      daysListener = new CDayLabelMouseListener();
      weekListener = new WeekDayMouseListener();
      addDaysListener();
      addWeekListener();
    }
    super.arm();
  }
  
  private void addDaysListener() {
    for(int i=0; i<daysLabels.length; i++) {
      if(daysLabels[i]!=null) {
        daysLabels[i].addMouseListener(daysListener);
      }
    }    
  }
  private void removeDaysListener() {
    for(int i=0; i<daysLabels.length; i++)
      if(daysLabels[i]!=null)
        daysLabels[i].removeMouseListener(daysListener);
  }
  private void addWeekListener() {
    for(int i=0; i<weekDaysLabels.length; i++) {
      weekDaysLabels[i].addMouseListener(weekListener);
    }
  }
  private void removeWeekListener() {
    for(int i=0; i<weekDaysLabels.length; i++)
      weekDaysLabels[i].removeMouseListener(weekListener);
  }
    
  /**
   * Disabling also recolours the grid, now with the read-only colour as working-day background,
   * and greys the weekday cells; enabling arms the editor so clicks are handled.
   */
  public void setReadOnly(boolean readOnly) {
    setEnabled(!readOnly);
    
    if(readOnly) {
      WORKING_DAY_COLOR = READ_ONLY_COLOR;
      updateDaysPanel();
      for(int i=0; i<weekDaysLabels.length; i++) {
        weekDaysLabels[i].setBackground(READ_ONLY_COLOR);
      }
    } else {
      arm();
    }
    super.setReadOnly(readOnly);
  }

  /**
   * Only the radio buttons are toggled; clicks on day cells are blocked by the isReadOnly() checks
   * in the listeners instead.
   */
  public void setEnabled(boolean enabled) {
    easterNotManaged.setEnabled(enabled);
    easterFestive.setEnabled(enabled);
    easterSpecial.setEnabled(enabled);
    thisYearButton.setEnabled(enabled);
    allYearsButton.setEnabled(enabled);
  }

  // ActionListener for JComboBox
  public void actionPerformed(ActionEvent actionEvent) {
    // Year or mode changed: rebuild the cells, then colour them from the calendar.
    buildDaysPanel();
    updateDaysPanel();
  }
  
  private int getSelectedYear() {
    Integer selectedYearInteger = (Integer)comboYear.getSelectedItem();
    return selectedYearInteger.intValue();
  }

  private int getSelectedMode() {
    IdItem selectedItem = (IdItem)comboMode.getSelectedItem();
    return selectedItem.getId();
  }
  
  /**
   * Listeners exist only after arm(), so they are removed only when armed.
   */
  public void destroy() {
    if(isArmed()) {
      removeDaysListener();
      removeWeekListener();
    }
    cal = null;
    super.destroy();
  }

  /**
   * A left click moves a day cell to its next state. With "all years" selected the state goes to
   * the same date in every year of the range; otherwise only this date changes, and a special day
   * can only go back to working.
   */
  private class CDayLabelMouseListener extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
      if(!isReadOnly() && e.getButton()==MouseEvent.BUTTON1) {
        CDayLabel dL = (CDayLabel)e.getSource();
        int status = getNextStatus(dL.getStatus());
        if(allYearsButton.isSelected()) {
          setDayAllYears(dL.getTime(), status);
          setPropertyChanged(true);
        } else if(dL.getStatus()==SPECIAL_DAY) {
          if(status==WORKING_DAY) {
            calendar.remove(dL.getTime());
            setPropertyChanged(true);
          }
        } else {
          if(status==SPECIAL_DAY) {
            calendar.addSpecial(dL.getTime());
            setPropertyChanged(true);
          } else if(status==FESTIVE_DAY) {
            calendar.addHoliday(dL.getTime());
            setPropertyChanged(true);
          } else if(status==WORKING_DAY) {
            calendar.remove(dL.getTime());
            setPropertyChanged(true);
          }
        }
        // Recolours the whole grid, since one click may have changed dates in several years.
        updateDaysPanel();
      }
    }
  }
  
  /**
   * A left click moves a weekday cell to its next state and stores it as a weekday rule, then
   * recolours both the weekday cells and the grid.
   */
  private class WeekDayMouseListener extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
      if(!isReadOnly() && e.getButton()==MouseEvent.BUTTON1) {
        CDWeekDayLabel dL = (CDWeekDayLabel)e.getSource();
        int status = getNextStatus(dL.getStatus());
        int day = dL.getWeekDayOfWeek();

        if(dL.getStatus()==SPECIAL_DAY) {
          if(status==WORKING_DAY) {
            calendar.removeWeekDay(getAxsCalendarDay(day));
            setPropertyChanged(true);
          }
        } else {
          if(status==SPECIAL_DAY) {
            calendar.setWeekDayAsSpecial(getAxsCalendarDay(day));
            setPropertyChanged(true);
          } else if(status==FESTIVE_DAY) {
            calendar.setWeekDayAsHoliday(getAxsCalendarDay(day));
            setPropertyChanged(true);
          } else if(status==WORKING_DAY) {
            calendar.removeWeekDay(getAxsCalendarDay(day));
            setPropertyChanged(true);
          }
        }
        updateWeekDays();
        updateDaysPanel();
      }
    }
  }
  
 /**
  * Reacts to any of the three Easter buttons by applying the selection to Easter in the year
  * currently shown.
  */
 private class EasterListener implements ActionListener {
   public void actionPerformed(ActionEvent event) {
     if(!isReadOnly()) {
       selectEaster(getSelectedYear());
       updateDaysPanel();
     }
   }
 }
 
  /**
   * Cycles WORKING_DAY, FESTIVE_DAY, SPECIAL_DAY and back: 0 to 1, 1 to 2, 2 to 0.
   */
  private int getNextStatus(int status) {
    status++;
    return(status>2 ? 0 : status);
  }
}
