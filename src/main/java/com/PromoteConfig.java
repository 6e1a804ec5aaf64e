/*
 * Plain data model for promotion settings. It holds a list of promoted items and one settings
 * object per promotion slot, each with on/off, rotation and ad flags. getPromoteElement maps a
 * numeric slot index to the matching object. The slot and item classes are inner, non-static
 * classes, so creating one by hand needs an enclosing PromoteConfig instance.
 */
package com;

import java.util.List;

public class PromoteConfig {
    /**
     * The fields are public and have no setters, so they are assigned directly and stay null until
     * then.
     */
    public List<PromoteItem> promoteList;
    public String data_version;
    /**
     * pattern_version, remark, pkgName and lastUpdate have no getter and are read only as fields.
     */
    public String pattern_version;
    public String toPkg;
    public String appName;
    public String remark;
    public String pkgName;
    public PromoteEnter promoteEnter;
    public PromoteInsert promoteInsert;
    public PromoteBanner promoteBanner;
    public PromoteIcon1 promoteIcon1;
    public PromoteExit promoteExit;
    public PromoteCustom promoteCustom;
    public String lastUpdate;

    public String getAppName() {
        return appName;
    }

    public List<PromoteItem> getPromoteList() {
        return promoteList;
    }

    public String getToPkg() {
        return toPkg;
    }

    public String getDataVersion() {
        return data_version;
    }

    public PromoteEnter getPromoteEnter(){
        return promoteEnter;
    }

    public PromoteInsert getPromoteInsert() {
        return promoteInsert;
    }

    public PromoteBanner getPromoteBanner() {
        return promoteBanner;
    }

    public PromoteIcon1 getPromoteIcon1() {
        return promoteIcon1;
    }

    public PromoteExit getPromoteExit() {
        return promoteExit;
    }

    public PromoteCustom getPromoteCustom() {
        return promoteCustom;
    }

    /**
     * Indexes 0 to 5 select enter, insert, banner, icon1, exit and custom. Any other value, such
     * as -1 or 9, falls back to the enter slot. The result is null when that slot was never set.
     */
    public PromoteElement getPromoteElement(int promoteInd) {
        PromoteElement promoteElement;
        switch (promoteInd){
            case 0://入口
                promoteElement = promoteEnter;
                break;
            case 1://插屏
                promoteElement = promoteInsert;
                break;
            case 2://横幅
                promoteElement = promoteBanner;
                break;
            case 3://小icon1
                promoteElement = promoteIcon1;
                break;
            case 4://退出
                promoteElement = promoteExit;
                break;
            case 5://自定义
                promoteElement = promoteCustom;
                break;
            default:
                promoteElement = promoteEnter;
                break;
        }
        return promoteElement;
    }

    /**
     * Holds the flags shared by every slot. The six subclasses add nothing and only give each slot
     * field its own type.
     */
    public class PromoteElement{
        public boolean open;//是否开启该推广位置
        public boolean needLoop;//是否需要轮播
        public String promoteInd;//推广位置标识
        public boolean enableAd;//是否启用广告

        public boolean isOpen() {
            return open;
        }

        public boolean isNeedLoop() {
            return needLoop;
        }

        public String getPromoteInd() {
            return promoteInd;
        }

        public boolean isEnableAd() {
            return enableAd;
        }
    }

    public class PromoteEnter extends PromoteElement{

    }

    public class PromoteInsert extends PromoteElement{

    }

    public class PromoteBanner extends PromoteElement{

    }

    public class PromoteIcon1 extends PromoteElement{

    }

    public class PromoteExit extends PromoteElement{

    }

    public class PromoteCustom extends PromoteElement{

    }

    /**
     * One promoted entry with a package, two icon sizes, images for several screen formats, text
     * and an index. Only some fields have getters, so the icons and screen images are read as
     * fields.
     */
    public class PromoteItem{
        public String pkg;//包名
        public String icon96;
        public String icon192;
        public String image;//宣传大图
        public String fullScreenV;//宣传全面屏，竖屏
        public String fullScreenH;//宣传全面屏，横屏
        public String middleScreen;//宣传中屏
        public String title;//宣传图标题
        public String des;//宣传图描述
        public int index;//宣传序号
        public String fileName;

        public String getPkg() {
            return pkg;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public int getIndex() {
            return index;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
