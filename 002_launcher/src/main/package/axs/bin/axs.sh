#!/bin/sh
cd "$(dirname "$0")/.."
exec java $JAVA_OPTS -cp "lib/*" axs.gui.managers.GuiManager "$@"
