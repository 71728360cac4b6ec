package axs.gui.totem;

import axs.gui.util.GuiLogger;
import axs.util.TextUtils;

import com.google.common.eventbus.DeadEvent;
import com.google.common.eventbus.Subscribe;
import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.eventbus.SubscriberExceptionHandler;

/**
 * Events logger for TOTEM manager component.
 * Logs any posted events into standard log output at debug level and
 * reports failures of subscribers.
 */
public class TotemEventLogger
  implements SubscriberExceptionHandler {

  /**
   * Logs event setting debug level.
   * @param event Event to log
   */
  @Subscribe
  public void logEvent(Object event) {
    StringBuilder builder = new StringBuilder();
    builder.append(TextUtils.getName(event));
    builder.append(" | ");
    builder.append(event);
    GuiLogger.debug(TotemEventLogger.class, builder.toString());
  }

  /**
   * Logs dead event not handled event.
   * @param event Event which wasn't handled.
   */
  @Subscribe
  public void logDeadEvent(DeadEvent event) {
    StringBuilder builder = new StringBuilder();
    builder.append("No listener for event ");
    builder.append(event.getEvent());
    GuiLogger.debug(TotemEventLogger.class, builder.toString());
  }

  @Override
  public void handleException(Throwable exception, SubscriberExceptionContext context) {
    String message = 
      String.format("Failed to publish event %s to method %s of subscriber %s.",
      context.getEvent(), context.getSubscriberMethod(), context.getSubscriber());
    GuiLogger.error(TotemEventLogger.class, message, exception);
  }
}
