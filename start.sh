#!/usr/bin/env bash
# The start command: starts the stand-ins and the app under Robolectric (its host here) from the
# launcher, and prints what each screen shows (stubs/server/standin/AppStart.java).
# Usage: ./start.sh [atm|home|standalone]
#   atm (default): on the ATM's Wi-Fi, the kiosk stand-in drives the check (jobs A5-A11);
#   home: off it, the phone checks itself (job A4);
#   standalone: from LoadActivity, the kiosk stand-in drives the check over WebSocket (job A12).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test -Dtest=AppStart -Datm.wifi="${1:-atm}" -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -E '^\[(start|screen|kiosk|phone|results)\]'
