/*
 * Holds the string keys and event and rule type names used across the app, plus stateless numeric
 * helpers. These are a multiply/divide-by-17 conversion pair, hue-saturation-brightness to RGB
 * conversion and back, and DecimalFormat formatting of a numeric string.
 */
package com.milador.smart.tablet.util;

import java.text.DecimalFormat;

public class UIGlobalDef {

    public static final String STR_BINDING_ID 		= "bindingId";

    public static final String STR_DATA_USERNAME 	= "username";
    public static final String STR_DATA_PASSWORD 	= "password";
    public static final String STR_DATA_TOKEN 		= "x-access-token";
    /**
     * Same value as STR_DATA_CLIENT_CODE, so the two names produce identical keys.
     */
    public static final String STE_DATA_CLIENT_CODE 	= "clientCode";

    public static final String STR_DATA_CODE 			= "code";
    public static final String STR_DATA_CLIENT_CODE 	= "clientCode";
    public static final String STR_DATA_PHONE_NUMBER 	= "phoneNumber";
    public static final String STR_DATA_RECURSIVE 		= "recursive";


    /**
     * Despite the CITY name, the key value is "location".
     */
    public static final String STR_DATA_CITY 			= "location";
    public static final String STR_DATA_TYPE_LOGIN 		= "login";
    public static final String STR_DATA_TYPE_REGISTER 	= "register";
    public static final String STR_DATA_TYPE_RESET_PASSWD = "resetpasswd";
    public static final String STR_DATA_TYPE_RESET_PHONE  = "resetphone";
    public static final String STR_DATA_TYPE_MESSAGE 	  = "message";

    /**
     * json ANCHOR: itemState 事件
     */
    public static final String STR_DATA_TYPE_ITEM_STATE_EVENT 				= "ItemStateEvent";
    /**
     * json ANCHOR: itemStateTv 事件
     */
    public static final String STR_DATA_TYPE_ITEM_STATE_TV_EVENT 			= "ItemStateTvTypeEvent";
    /**
     * json ANCHOR:  itemStateChanged 事件
     */
    public static final String STR_DATA_TYPE_ITEM_STATE_CHANGED_EVENT		= "ItemStateChangedEvent";
    /**
     * json ANCHOR:  ThingStatusInfoEvent 事件
     */
    public static final String STR_DATA_TYPE_THING_STATUS_INFO_EVENT		= "ThingStatusInfoEvent";
    /**
     * json ANCHOR:  ThingAddedEvent 事件
     */
    public static final String STR_DATA_TYPE_THING_ADDED_EVENT				= "ThingAddedEvent";
    /**
     * json ANCHOR:  ThingRemovedEvent 事件
     */
    public static final String STR_DATA_TYPE_THING_REMOVED_EVENT			= "ThingRemovedEvent";
    /**
     * json ANCHOR:  RuleStatusInfoEvent 事件
     */
    public static final String STR_DATA_TYPE_RULE_STATUS_INFO_EVENT		= "RuleStatusInfoEvent";
    /**
     * json ANCHOR:  ItemAddedEvent 事件
     */
    public static final String STR_DATA_TYPE_ITEM_ADDED_EVENT				= "ItemAddedEvent";
    /**
     * json ANCHOR:  ItemRemovedEvent 事件
     */
    public static final String STR_DATA_TYPE_ITEM_REMOVED_EVENT				= "ItemRemovedEvent";
    /**
     * json ANCHOR:  ItemUpdatedEvent 事件
     */
    public static final String STR_DATA_TYPE_ITEM_UPDATED_EVENT				= "ItemUpdatedEvent";
    /**
     * json ANCHOR:  ItemCommandEvent 事件
     */
    public static final String STR_DATA_TYPE_ITEM_COMMAND_EVENT				= "ItemCommandEvent";

    /**
     * json ANCHOR:  RuleEnablementAction 事件
     */
    public static final String STR_DATA_TYPE_RULE_ENABLEMENT_ACTION			= "core.RuleEnablementAction";
    /**
     * json ANCHOR:  ItemStateChangeTrigger 事件
     */
    public static final String STR_DATA_TYPE_ITEM_STATE_CHANGE_TRIGGER		= "core.ItemStateChangeTrigger";
    /**
     * json ANCHOR:  TimeOfDayTrigger 事件
     */
    public static final String STR_DATA_TYPE_TIMEOFDAY_TRIGGER				= "timer.TimeOfDayTrigger";
    /**
     * json ANCHOR:  DayOfWeekCondition 事件
     */
    public static final String STR_DATA_TYPE_DAYOFWEEK_CONDITION			= "timer.DayOfWeekCondition";
    /**
     * json ANCHOR:  ItemStateCondition 事件
     */
    public static final String STR_DATA_TYPE_ITEM_STATE_CONDITION			= "core.ItemStateCondition";
    /**
     * json ANCHOR:  thingUid 字段
     */
    public static final String STR_DATA_TYPE_STING_UID_TYPE					= "thingUid";
    /**
     * json ANCHOR:  ItemCommandAction 事件
     */
    public static final String STR_DATA_TYPE_ITEM_COMMAND_ACTION			= "core.ItemCommandAction";
    /**
     * json ANCHOR:  ItemStateUpdateTrigger 事件
     */
    public static final String STR_DATA_TYPE_ITEM_STATE_UPDATE_TRIGGER		= "core.ItemStateUpdateTrigger";

    public static float C2W(float c)
    {
        // 1700/100.0f evaluates to the float 17.0, so C2W multiplies by 17 and W2C divides by 17,
        // making them inverses up to float rounding. Example: C2W(2) = 34 and W2C(34) = 2.
        return 1700/100.0f *c ;
    }
    public static float W2C(float w)
    {
        return w / 17.0f;
    }

    public static float[] hsb2rgb(float[] hsb){
        float rgb[]=new float[3];
        // Expects hue in [0,360) and saturation and brightness in [0,1], and returns channels from
        // 0 to 255. index 0, 1 and 2 use offsets 240, 120 and 0. A channel is 255 when its shifted
        // hue distance is 60 or less, ramps down until 120, and is 0 beyond that. Example: hue 60
        // gives distances 60, 60 and 180, so the result is (255, 255, 0).
        for (int index=0,i=240;index<3;index++,i-=120) {
            float temp=Math.abs((((hsb[0]+i))%360-240));
            if (temp<=60) rgb[index]=255;
            else if(60<temp&&temp<120)  rgb[index]=255*(1-(temp-60)/60f);
            else rgb[index]=0;
        }
        // Blends each channel toward 255 by (1 - saturation), then the next loop scales by
        // brightness.
        for (int index=0;index<3;index++)
            rgb[index]+=(255-rgb[index])*(1-hsb[1]);
        for (int index=0;index<3;index++)
            rgb[index]*=hsb[2];
        return rgb;
    }

    public static float[] rgb2hsb(float[] rgb){
        float hsb[]=new float[3];
        float[] temp=rgb.clone();
        float tempp;
        // 冒泡排序，由小到大
        for(int j=0;j<3-1;j++)
            for(int k=0;k<3-1-j;k++)
            {
                // Sorts the copy ascending so that temp[0], temp[1] and temp[2] are the min, mid
                // and max, leaving rgb untouched.
                if(temp[k]>temp[k+1]){tempp = temp[k+1];temp[k+1]=temp[k];temp[k]=tempp;}
            }
        int tempindex=0,max=0;
        // On equal values, the last matching index is kept for both the min and the max position.
        for(int index=0;index<3;index++)if(temp[0]==rgb[index])tempindex=index;
        for(int index=0;index<3;index++)if(temp[2]==rgb[index])max=index;
        hsb[2]=temp[2]/255f;
        hsb[1]=temp[2]==0 ? 0 : 1-(temp[0]/temp[2]);
        int pm=(max-tempindex+3)%3==1 ? 1:-1;
        // The expression reduces to max*120 ± 60*(mid-min)/(max-min), with the sign set by pm from
        // the cyclic order of the min and max channels. Example: (255,255,0) gives min index 2,
        // max index 1, pm -1, and hue 120-60 = 60. Grey or black gives saturation 0 and hue 0.
        hsb[0]= hsb[1]==0 ? 0 : max*120+pm*(temp[1]/hsb[1]/temp[2]+(1-1/hsb[1]))*60;
        hsb[0]=(hsb[0]+360)%360;
        return hsb;
    }
    public static String string2Format(String data,String format)
    {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        // A non-numeric data throws NumberFormatException. Rounding is DecimalFormat's default
        // HALF_EVEN, and the default locale sets the separators. Example: "3.14159" with "0.00"
        // gives "3.14".
        return decimalFormat.format(Double.parseDouble(data));
    }
}
