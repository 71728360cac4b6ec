#!/bin/sh
cd "$(dirname "$0")/.."
exec java -cp "lib/*" axs.gui.managers.GuiManager "$@"
