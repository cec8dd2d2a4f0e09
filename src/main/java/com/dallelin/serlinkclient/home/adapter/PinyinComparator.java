package com.dallelin.serlinkclient.home.adapter;

import com.dallelin.serlinkclient.home.bean.IdataStationsBean;

import java.util.Comparator;

/**
 * 这个是用来对A-Z、#、@进行排序的比较器
 */
public class PinyinComparator implements Comparator<IdataStationsBean> {

    @Override
    public int compare(IdataStationsBean o1, IdataStationsBean o2) {
        // "@" sorts before other letters and "#" after them. Two "#" or two "@" compare equal, and other
        // letters use String order. A null first letter throws.
        if ((o1.getFirstLetter().equals("#") && o2.getFirstLetter().equals("#"))
                || (o1.getFirstLetter().equals("@") && o2.getFirstLetter().equals("@"))) {
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());// 这里主要是用来对firstLetter进行排序的
        } else if (o1.getFirstLetter().equals("@")
                || o2.getFirstLetter().equals("#")) {
            return -1;
        } else if (o1.getFirstLetter().equals("#")
                || o2.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());// 这里主要是用来对firstLetter进行排序的
        }

    }

}
