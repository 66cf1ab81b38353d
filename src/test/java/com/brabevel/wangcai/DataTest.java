/*
 * Exercises each table helper directly, with no screen involved: rows are added, looked up,
 * updated and deleted, and the counts and fields read back show how each helper keys its rows.
 * Every test gets its helpers through getInstance after setUp has run TestUi.agree, and builds all
 * the rows it checks itself. The asserts separate adds that replace an existing row (same key, or
 * a stored id passed back in) from adds that only append. They also show that the searchOne and
 * searchTitle lookups used here return null for a key that was never stored.
 */
package com.brabevel.wangcai;

import com.brabevel.wangcai.Bean.SQL.*;
import com.brabevel.wangcai.Bean.SQL.sql.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the screens rest on, through the real SqlUtils on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DataTest {

    @Before
    public void setUp() {
        TestUi.agree();
    }

    @Test
    public void wishTables() {
        SameBeanSqlUtil same = SameBeanSqlUtil.getInstance();
        same.add(new SameBean(null, "t1", null, "佛系存款", 1, 10));
        same.add(new SameBean(null, "t2", "小猪", "储钱罐", 1, 5));
        // A second add with key t1 does not make a third row: searchAll still counts two (t1, t2),
        // and the t1 row now reads num 2 and moeny 30 from this later add.
        same.add(new SameBean(null, "t1", null, "佛系存款", 2, 30));
        assertEquals(2, same.searchAll().size());
        assertEquals(2, same.searchOne("t1").num);
        assertEquals(30, same.searchOne("t1").moeny);
        // Unknown keys give null from both the plan table and the title table, so a screen reading
        // either must check for null.
        assertNull(same.searchOne("t9"));
        assertNull(SameTitleBeanSqlUtil.getInstance().searchOne("t9"));

        SameDetailBeanSqlUtil deposits = SameDetailBeanSqlUtil.getInstance();
        deposits.add(new SameDetailBean(null, "d1", "小猪", "零花", 1, "5", 5));
        deposits.add(new SameDetailBean(null, "d2", "小猪", "零花", 2, "6", 11));
        // Rows are deleted by their time field; only d2 is left under type 小猪, and searchListType
        // matches the third constructor field.
        deposits.delByID("d1");
        List<SameDetailBean> left = deposits.searchListType("小猪");
        assertEquals(1, left.size());
        assertEquals("d2", left.get(0).time);

        DreamDetailBeanSqlUtil checkIns = DreamDetailBeanSqlUtil.getInstance();
        // Three check-ins share plan key t3 and differ only in their own time, e1 to e3.
        for (String each : new String[]{"e1", "e2", "e3"}) {
            checkIns.add(new DreamDetailBean(null, each, "t3", "相机", "每天", "目标倒推", "3000", 1, "100"));
        }
        // Deleting the middle one must keep the other two in insertion order, as the index checks
        // below expect: e1, then e3.
        checkIns.delByID("e2");
        List<DreamDetailBean> dream = checkIns.searchList("t3");
        assertEquals(2, dream.size());
        assertEquals("e1", dream.get(0).eachtime);
        assertEquals("e3", dream.get(1).eachtime);

        // 等额定存 records are found by their plan key, not by their own time.
        DetailBeanSqlUtil.getInstance().add(new DetailBean(null, "d3", "t1", 1, 100));
        assertEquals(1, DetailBeanSqlUtil.getInstance().searchList("t1").size());
        assertEquals(0, DetailBeanSqlUtil.getInstance().searchList("d3").size());
    }

    @Test
    public void piggyAndRepayTables() {
        RepayBeanSqlUtil repay = RepayBeanSqlUtil.getInstance();
        repay.add(new RepayBean(null, "r1", "房贷", "待还欠款", "银行", "每月5日", "1000", "0", null));
        repay.add(new RepayBean(null, "r2", "车贷", "待还欠款", "车行", "每月9日", "500", "0", null));
        repay.add(new RepayBean(null, "r3", "房贷", "待还欠款", "银行", "每月5日", "1000", "100", null));
        // r1 and r3 share the title 房贷, so this list holds both, and index 0 is the first added,
        // r1.
        RepayBean created = repay.searchList("房贷").get(0);
        created.setDay("每月6日");
        // update writes the changed day back onto r1 in place; below it is still row 0, with money
        // 0.
        repay.update(created);
        repay.add(new RepayBean(null, "r4", "房贷", "待还欠款", "银行", "每月5日", "1000", "200", null));
        // After r4 is added and r3 deleted, 房贷 lists r1 then r4 (money 0 then 200), and r2 makes
        // three rows in all.
        repay.delByID("r3");
        List<RepayBean> house = repay.searchList("房贷");
        assertEquals(2, house.size());
        assertEquals("0", house.get(0).getMoney());
        assertEquals("每月6日", house.get(0).getDay());
        assertEquals("200", house.get(1).getMoney());
        assertEquals(3, repay.searchAll().size());

        PiggyBeanSqlUtil piggy = PiggyBeanSqlUtil.getInstance();
        // An icon row under its own type; searchAll counts it, but the 旅行 list does not.
        piggy.add(new PiggyBean(null, "储钱罐图标01", "储钱罐图标", 0.0, null, "图标1"));
        piggy.add(new PiggyBean(null, "p1", "旅行", 10.5, "第一笔", "图标1"));
        piggy.add(new PiggyBean(null, "p2", "旅行", 20.0, "第二笔", "图标1"));
        piggy.delByID("p1");
        List<PiggyBean> bank = piggy.searchList("旅行");
        assertEquals(1, bank.size());
        // getMoney is a double, so the compare uses a delta of 0 to demand exactly 20.0.
        assertEquals(20.0, bank.get(0).getMoney(), 0);
        assertEquals(2, piggy.searchAll().size());
    }

    @Test
    public void debtTables() {
        PayBeanSqlUtil pay = PayBeanSqlUtil.getInstance();
        pay.add(new PayBean(null, "s1", "借出", "小王", "1000", "5", "s1", "100", "100", 1));
        PayBean old = pay.searchOne("s1");
        // Passing the stored row's id back with the same key replaces that row: one row remains,
        // and its running total is the 300 given here.
        pay.add(new PayBean(old.getId(), "s1", "借出", "小王", "1000", "5", "s2", "200", "300", 2));
        assertEquals(1, pay.searchAll().size());
        assertEquals("300", pay.searchTitle("小王").allpaymoney);
        assertNull(pay.searchOne("s9"));
        assertNull(pay.searchTitle("小李"));

        PayDetailBeanSqlUtil payments = PayDetailBeanSqlUtil.getInstance();
        payments.add(new PayDetailBean(null, "s1", "借出", null, "s1", "小王", "1000", "100", "100", 1));
        payments.add(new PayDetailBean(null, "s2", "借出", null, "s2", "小王", "1000", "200", "300", 2));
        // Payments are deleted by their own key, so s2 stays as the only row.
        payments.delByID("s1");
        assertNull(payments.searchOne("s1"));
        assertEquals("200", payments.searchOne("s2").getPaymoney());
        assertEquals(1, payments.searchAll().size());
    }

    @Test
    public void diaryTables() {
        DiaryBeanSqlUtil diary = DiaryBeanSqlUtil.getInstance();
        diary.add(new DiaryBean(null, "20260101", "星期四", "晴", "元旦", false));
        diary.add(new DiaryBean(null, "20260102", "星期五", "雨", "下雨", true));
        DiaryBean old = diary.searchOne("20260101");
        // Adding again with the old id rewrites that day's row instead of adding one, so two rows
        // remain and the detail is the new text.
        diary.add(new DiaryBean(old.getId(), "20260101", "星期四", "阴", "改过", true));
        assertEquals(2, diary.searchAll().size());
        assertEquals("改过", diary.searchOne("20260101").getDetail());
        diary.delByID("20260102");
        assertNull(diary.searchOne("20260102"));
        assertEquals(1, diary.searchAll().size());

        LockBeanSqlUtil lock = LockBeanSqlUtil.getInstance();
        lock.add(new LockBean(null, "1234"));
        // Re-adding with the found id overwrites the secret, so the table keeps one row and the
        // old password no longer matches.
        lock.add(new LockBean(lock.searchOne("1234").getId(), "5678"));
        assertEquals(1, lock.searchAll().size());
        assertEquals("5678", lock.searchAll().get(0).secret);
        assertNull(lock.searchOne("1234"));
    }
}
