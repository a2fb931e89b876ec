#!/bin/sh
# Stands in for a web browser (xdg-open hands it what it opens through BROWSER): writes the path
# or address it is handed to the file named by BROWSER_OUT.
echo "$1" > "$BROWSER_OUT"
