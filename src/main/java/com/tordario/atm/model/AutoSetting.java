/*
 * Read-only tree of automated setting entries. Each entry has a step number, name, value and
 * action, plus an ordered array of steps identified by class name, text and id. These classes
 * expose only getters, so their field names act as the keys they are read from.
 */
package com.tordario.atm.model;

public class AutoSetting {
    SettingItem[] auto_setting;

    public SettingItem[] getAuto_setting() {
        return auto_setting;
    }

    /**
     * A non-static inner class, so every instance belongs to an enclosing AutoSetting.
     */
    public class SettingItem {
        int step_number;
        String name;
        String value;
        String act;
        StepItem[] steps;

        public int getStep_number() {
            return step_number;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getAct() {
            return act;
        }

        public StepItem[] getSteps(){
            return steps;
        }
    }

    public class StepItem {
        int step;
        String class_name;
        String text;
        String id;

        public int getStep() {
            return step;
        }

        /**
         * Returns class_name.
         */
        public String getClassName() {
            return class_name;
        }

        public String getText() {
            return text;
        }

        public String getId() {
            return id;
        }
    }
}
