/*
 * Gives the GUI a preview displayer that acts as both an XpointDisplayer and a XiloController. It
 * builds its envelop container named "GUI-PREVIEW" with a time check that accepts every time. The
 * tab and function-key components are taken from the idle envelop container in
 * GuiEnvelopContainerPool and cached; they are rebuilt only when absent or when that container's
 * reload flags are set. reloadDefaults sets those flags and puts the rebuilt components into the
 * main panel. Interactivity is the inverse of reloadConfigFlag, and many controller calls here are
 * no-ops or return null or false.
 */
package axs.gui.xpoint;

import axs.db.types.xpoint.XPointConfig;
import axs.db.types.xpoint.XPointStandardConfig;
import axs.interfaces.CardController;
import axs.interfaces.db.ITransaction;
import axs.interfaces.formatter.Formatter;
import axs.interfaces.intercom.IntercomHolder;
import axs.interfaces.local.DisplayLocal;
import axs.interfaces.local.support.CardControllerUnavailableException;
import axs.interfaces.local.support.IndexableException;
import axs.interfaces.local.support.TransactionSetup;
import axs.interfaces.session.TerminalSessionData;
import axs.util.logger.Logger;
import axs.util.message.MessageReceiver;
import axs.utilities.activities.ListActivity;
import axs.utilities.basic.Activity;
import axs.utilities.basic.PrintOutUtils;
import axs.xilo.XiloController;
import axs.xilo.XpointDisplayer;
import axs.xpoint.enveloper.EnvelopContainer;
import axs.xpoint.enveloper.MenuInfoProducer;
import axs.xpoint.enveloper.PreviewActivityProducer;
import axs.xpoint.enveloper.TimeController;
import axs.xpoint.enveloper.TreeInfos;
import axs.xpoint.j.comps.activities.FunctionContentActivity;
import axs.xpoint.j.comps.activities.InteractiveContentActivity;
import axs.xpoint.j.comps.custom.Iks;

import java.awt.Component;
import java.awt.Image;
import java.util.Locale;

public class PreviewXpointDisplayer extends XpointDisplayer implements XiloController{

  private int dateFormat;
  private XPointConfig xpointConfig=null;
  private int profileId;

  private Component tabs = null;
  private Component functs = null;
  
  /**
   * Delegates with date format 1 and a new standard config, then stores the profile id, which the
   * idle tabs and function keys are built for.
   */
  public PreviewXpointDisplayer(MenuInfoProducer menuProducer, int profileId) {
      this(menuProducer, 1, new XPointStandardConfig());
      this.profileId = profileId;
  }


  /**
   * Leaves profileId at 0 when called directly, so getDefaultTabs and getDefaultFunctions then ask
   * for profile 0.
   */
  public PreviewXpointDisplayer(MenuInfoProducer menuProducer, int dateFormat, XPointConfig xpc) {
      super( new EnvelopContainer("GUI-PREVIEW",menuProducer,new PreviewActivityProducer(),newTimeProducer(),new TreeInfos()),
             false); 

      this.dateFormat = dateFormat;
      this.xpointConfig = xpc;
     
  }

  /**
   * The container's time-window checks never filter anything out, because isInTime is true for any
   * time and window.
   */
  private static TimeController newTimeProducer() {
      return new TimeController() {
          public boolean isInTime(long time, int windowTime) { return true; }
      };
      
  }  
  
  protected boolean isIdleChanging() {
    return true;
  }

   /**
    * Stores the inverse, so isInteractive returns what was set: setInteractive(true) makes the
    * flag false and isInteractive true.
    */
   public void setInteractive(boolean val) {
       setFlag(!val);
   }
   public void setReason(int reason) {
     
     setReason(reason, null);
     
   }
   
   /**
    * Empty, so the one-argument overload, which forwards here with a null setup, has no effect
    * either.
    */
   public void setReason(int reason, TransactionSetup transactionSetup) {
   }
   
   public Component getDefaultTabs() {
      // Rebuilds if nothing is cached yet or the container asks for a reload. The flag is cleared
      // first, so later calls return the cached tabs until someone sets the flag again.
      if ((tabs == null) || GuiEnvelopContainerPool.getIdleEnvelopContainer().isReloadIdleTabs() ) {
        GuiEnvelopContainerPool.getIdleEnvelopContainer().setReloadIdleTabs(false);
        tabs = GuiEnvelopContainerPool.getIdleEnvelopContainer().getTabs(-1, // user Id: idle user 
                                                    profileId, // profile Id
                                                    isIdleChanging(), 
                                                    System.currentTimeMillis(),false);
      }
    return tabs;
   }
   
   public Component getDefaultFunctions() {
       
     // Same cache-or-rebuild rule as getDefaultTabs, but driven by the separate function reload
     // flag.
     if ((functs == null) || GuiEnvelopContainerPool.getIdleEnvelopContainer().isReloadIdleFunction() ){
       GuiEnvelopContainerPool.getIdleEnvelopContainer().setReloadIdleFunction(false);
       functs = GuiEnvelopContainerPool.getIdleEnvelopContainer().getFunctionKeys(-1, // user Id: idle user 
                                                                                  profileId, // profile id
                                                                                  isIdleChanging(), 
                                                                                  System.currentTimeMillis());
     }
     return functs;
     
   }

  public TerminalSessionData getTerminalSessionData() {
    return null;
  }

  public Formatter getEnquiryFormatter() {
    return null;
  }

  public int getDateFormat() {
    return dateFormat;
  }

  public XPointConfig getXPointConfig() {
    return getSafeXPointConfig();
  }

  public XPointConfig getSafeXPointConfig() {
    return xpointConfig;
  }


  /**
   * Reads the default tabs through the controller of the current Iks Xpoint, which need not be
   * this instance.
   */
  private Activity getTabBackActivity() {
    return new InteractiveContentActivity( Iks.getXpoint().getMainXpPanel() , Iks.getXpoint().getXiloController().getDefaultTabs() , false);
  }

   private Activity getFunctionKeyBackActivity() {
    return new FunctionContentActivity( Iks.getXpoint().getMainXpPanel(),
                                        Iks.getXpoint().getXiloController().getDefaultFunctions() );
  }
 
  


  public Activity getWaitAndExitActivity() { return getExitActivity(); } 
  /**
   * Restores the function keys first and the tabs second, in a list sized for those two
   * activities.
   */
  public Activity getExitActivity() {

    ListActivity la = new ListActivity(2);
    la.add(getFunctionKeyBackActivity());
    la.add(getTabBackActivity());
    return la;
  }

  /**
   * Returns preAct unchanged and ignores act.
   */
  public Activity getControlActivity(Activity preAct, Activity act) { 
    return preAct; 
  } 

  public boolean isEscortManaged() { return false; }



  public boolean isWeakEscortAuth() {return false; }
  public boolean isWeakVisitorAuth() {return false; }
  public boolean isVisitorAuthSufficient() {return false; }


  public Image getIdleImage() { return null; }

    public Activity getActionActivity(int i) {
        return null;
    }

public ITransaction getTransaction() { return null; }


    public void reloadDefaults() {
        try {
            // Works only when the idle container reports a modified item. Setting both reload
            // flags makes the getters rebuild instead of returning the stale cache.
            if (GuiEnvelopContainerPool.getIdleEnvelopContainer().isItemModified()) {
                GuiEnvelopContainerPool.getIdleEnvelopContainer().setReloadIdleTabs(true);
                GuiEnvelopContainerPool.getIdleEnvelopContainer().setReloadIdleFunction(true);
                // Function keys are swapped in at slot 2 before the tabs, and focus is reset after
                // both are in place.
                Iks.getXpoint().getMainXpPanel().change(2, getDefaultFunctions());
                Iks.getXpoint().getMainXpPanel().change(getDefaultTabs());
                Iks.getXpoint().resetFocus();
            }
        } catch (Throwable e) {
            if (Logger.isEnabled()) PrintOutUtils.catchedThrowable(getClass(), e);
        }
    }

  /**
   * Starts true, so a new displayer reports non-interactive until setInteractive(true) is called.
   */
  private boolean reloadConfigFlag = true;
  public boolean isFlag() {
      return reloadConfigFlag;
  }

  public void setFlag(boolean flag) {
      this.reloadConfigFlag = flag;
  }


  public void openConnectedGate(Integer gateId, Boolean temporaryDoorOpening) {
      return;
  }

  public IntercomHolder getIntercomHolder() {
      return null;
  }

  public int getIdKey() throws IndexableException {
    // Always throws, because a preview displayer has no id key.
    throw new IndexableException("There is no id.");
  }

  public void openRemoteGate(Integer gateId, Integer remoteId, Boolean temporaryDooropening) {
  }

  public CardController getCardController() throws CardControllerUnavailableException {
    // Always throws, since no card controller exists behind a preview.
    throw new CardControllerUnavailableException("This is a preview controller.");
  }

  public void setKeyStroked() {
  }

  public void setIdleInteractive(boolean val) {
  }

  public boolean isInteractive() {
    return !isFlag();
  }

   public boolean restartModule() {
     return true;
   }

    public boolean isIdleImageChanged() {
        return false;  
    }

   public boolean addDisplayLocal(DisplayLocal local){
     return false;  
   }
   public boolean removeDisplayLocal(DisplayLocal local){
     return false;  
   }

    public Image getUserImage(int userId) {
        return null;  
    }

    /**
     * Reloads synchronously; delayedRefresh also calls this directly rather than deferring it.
     */
    public void refresh() {
        reloadDefaults();
    }

    public void delayedRefresh() { refresh(); }
    public void fromInteractiveToIdle() {}
   
    public String getReaderModality() { return "X P o i n t"; }
    /**
     * Declared to throw Throwable, but it only returns the JVM default locale.
     */
    public Locale getLocale() throws Throwable { return Locale.getDefault(); }
    public void setRingCalling(boolean val) {}
    public Thread getExecutor() { return null; }
    public MessageReceiver getMessageReceiver() { return null; }
    public int getAttendancePosition() { return 0; } 
    public void setActiveAttendance(boolean val) {}
    public void executeActionPerformed() {  }
    public boolean isWaitingForSwipe() { return false;  }
    
}
