// Stand-in for axs.xpoint4.controller.TouchSwingPresentationProxy, a presentation that runs every call of another on the Swing event thread.
package axs.xpoint4.controller;

import axs.xpoint.common.control.XpointPresentation;

import javax.swing.SwingUtilities;

public class TouchSwingPresentationProxy implements XpointPresentation {

	private final XpointPresentation delegate;
	private final Direction direction;

	public TouchSwingPresentationProxy(XpointPresentation delegate) {
		this.delegate = delegate;
		this.direction = new Direction() {

			public void setReaderNotAvailable() {
				run(new Runnable() {
					public void run() {
						TouchSwingPresentationProxy.this.delegate.direction().setReaderNotAvailable();
					}
				});
			}

			public void setEntryOnly() {
				run(new Runnable() {
					public void run() {
						TouchSwingPresentationProxy.this.delegate.direction().setEntryOnly();
					}
				});
			}

			public void setExitOnly() {
				run(new Runnable() {
					public void run() {
						TouchSwingPresentationProxy.this.delegate.direction().setExitOnly();
					}
				});
			}

			public void setEntryLeftExitRight() {
				run(new Runnable() {
					public void run() {
						TouchSwingPresentationProxy.this.delegate.direction().setEntryLeftExitRight();
					}
				});
			}

			public void setExitLeftEntryRight() {
				run(new Runnable() {
					public void run() {
						TouchSwingPresentationProxy.this.delegate.direction().setExitLeftEntryRight();
					}
				});
			}
		};
	}

	private static void run(Runnable runnable) {
		if (SwingUtilities.isEventDispatchThread())
			runnable.run();
		else
			SwingUtilities.invokeLater(runnable);
	}

	public void startup() {
		run(new Runnable() {
			public void run() {
				delegate.startup();
			}
		});
	}

	public void shutdown() {
		run(new Runnable() {
			public void run() {
				delegate.shutdown();
			}
		});
	}

	public void refresh() {
		run(new Runnable() {
			public void run() {
				delegate.refresh();
			}
		});
	}

	public void imageChanged(final int imageId) {
		run(new Runnable() {
			public void run() {
				delegate.imageChanged(imageId);
			}
		});
	}

	public Direction direction() {
		return direction;
	}
}
