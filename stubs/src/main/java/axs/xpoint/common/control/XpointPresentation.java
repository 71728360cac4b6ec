// Stand-in for axs.xpoint.common.control.XpointPresentation, what a terminal shows on its display.
package axs.xpoint.common.control;

public interface XpointPresentation {

	interface Direction {

		void setReaderNotAvailable();

		void setEntryOnly();

		void setExitOnly();

		void setEntryLeftExitRight();

		void setExitLeftEntryRight();
	}

	void startup();

	void shutdown();

	void refresh();

	void imageChanged(int imageId);

	Direction direction();
}
