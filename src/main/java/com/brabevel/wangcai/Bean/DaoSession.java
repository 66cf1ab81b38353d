/*
 * Gives one unit of work over the database, with its own DAO instance and entity cache for each
 * table. The constructor takes the per-DAO configs built by DaoMaster and clones each one so this
 * session's identity scope is private. It then creates a DAO from each clone and registers each
 * DAO under its entity class, so the base session's generic methods can dispatch by entity type.
 * The order config, then DAO, then registration is needed because each step uses the result of the
 * one before. clear empties all twenty caches, and the getters return the DAOs made once here.
 */
package com.brabevel.wangcai.Bean;

import com.brabevel.wangcai.Bean.SQL.AccountBean;
import com.brabevel.wangcai.Bean.SQL.AccountBeanDao;
import com.brabevel.wangcai.Bean.SQL.AccountPictureBean;
import com.brabevel.wangcai.Bean.SQL.AccountPictureBeanDao;
import com.brabevel.wangcai.Bean.SQL.BirthdayBean;
import com.brabevel.wangcai.Bean.SQL.BirthdayBeanDao;
import com.brabevel.wangcai.Bean.SQL.DebtBean;
import com.brabevel.wangcai.Bean.SQL.DebtBeanDao;
import com.brabevel.wangcai.Bean.SQL.DetailBean;
import com.brabevel.wangcai.Bean.SQL.DetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.DiaryBean;
import com.brabevel.wangcai.Bean.SQL.DiaryBeanDao;
import com.brabevel.wangcai.Bean.SQL.DreamBean;
import com.brabevel.wangcai.Bean.SQL.DreamBeanDao;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBean;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.ImportantBean;
import com.brabevel.wangcai.Bean.SQL.ImportantBeanDao;
import com.brabevel.wangcai.Bean.SQL.LockBean;
import com.brabevel.wangcai.Bean.SQL.LockBeanDao;
import com.brabevel.wangcai.Bean.SQL.PayBean;
import com.brabevel.wangcai.Bean.SQL.PayBeanDao;
import com.brabevel.wangcai.Bean.SQL.PayDetailBean;
import com.brabevel.wangcai.Bean.SQL.PayDetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.PlanBean;
import com.brabevel.wangcai.Bean.SQL.PlanBeanDao;
import com.brabevel.wangcai.Bean.SQL.PlanDetailBean;
import com.brabevel.wangcai.Bean.SQL.PlanDetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.SameDetailBean;
import com.brabevel.wangcai.Bean.SQL.SameDetailBeanDao;
import com.brabevel.wangcai.Bean.SQL.SameTitleBean;
import com.brabevel.wangcai.Bean.SQL.SameTitleBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * In the shown code it is built only by DaoMaster.newSession, which passes the master's database
 * and config map. One master can make many sessions, each with separate caches but the same
 * database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each holds this session's identity scope, which
     * clear() resets.
     */
    private final DaoConfig sameBeanDaoConfig;
    private final DaoConfig accountBeanDaoConfig;
    private final DaoConfig accountPictureBeanDaoConfig;
    private final DaoConfig birthdayBeanDaoConfig;
    private final DaoConfig debtBeanDaoConfig;
    private final DaoConfig detailBeanDaoConfig;
    private final DaoConfig diaryBeanDaoConfig;
    private final DaoConfig dreamBeanDaoConfig;
    private final DaoConfig dreamDetailBeanDaoConfig;
    private final DaoConfig importantBeanDaoConfig;
    private final DaoConfig lockBeanDaoConfig;
    private final DaoConfig payBeanDaoConfig;
    private final DaoConfig payDetailBeanDaoConfig;
    private final DaoConfig planBeanDaoConfig;
    private final DaoConfig planDetailBeanDaoConfig;
    private final DaoConfig sameDetailBeanDaoConfig;
    private final DaoConfig sameTitleBeanDaoConfig;
    private final DaoConfig timesBeanDaoConfig;
    private final DaoConfig typeIncomeBeanDaoConfig;
    private final DaoConfig typeOutBeanDaoConfig;

    /**
     * One DAO per table, created once in the constructor and bound to this session; all of them
     * work on the same database passed to super.
     */
    private final SameBeanDao sameBeanDao;
    private final AccountBeanDao accountBeanDao;
    private final AccountPictureBeanDao accountPictureBeanDao;
    private final BirthdayBeanDao birthdayBeanDao;
    private final DebtBeanDao debtBeanDao;
    private final DetailBeanDao detailBeanDao;
    private final DiaryBeanDao diaryBeanDao;
    private final DreamBeanDao dreamBeanDao;
    private final DreamDetailBeanDao dreamDetailBeanDao;
    private final ImportantBeanDao importantBeanDao;
    private final LockBeanDao lockBeanDao;
    private final PayBeanDao payBeanDao;
    private final PayDetailBeanDao payDetailBeanDao;
    private final PlanBeanDao planBeanDao;
    private final PlanDetailBeanDao planDetailBeanDao;
    private final SameDetailBeanDao sameDetailBeanDao;
    private final SameTitleBeanDao sameTitleBeanDao;
    private final TimesBeanDao timesBeanDao;
    private final TypeIncomeBeanDao typeIncomeBeanDao;
    private final TypeOutBeanDao typeOutBeanDao;

    /**
     * daoConfigMap must contain an entry for each of the twenty DAO classes below. type decides
     * whether, and how, entities are cached for the lifetime of this session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class stores db and the entity-class-to-DAO map that registerDao fills below.
        super(db);

        // clone gives this session its own copy, so initIdentityScope creates a cache not shared
        // with other sessions from the same master. If DaoMaster did not register the class, get
        // returns null and this line throws NullPointerException.
        sameBeanDaoConfig = daoConfigMap.get(SameBeanDao.class).clone();
        // For IdentityScopeType.None no cache is created. For Session a cache indexed by primary
        // key is built, keyed by long or by object depending on the table's key type.
        sameBeanDaoConfig.initIdentityScope(type);

        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        accountBeanDaoConfig.initIdentityScope(type);

        accountPictureBeanDaoConfig = daoConfigMap.get(AccountPictureBeanDao.class).clone();
        accountPictureBeanDaoConfig.initIdentityScope(type);

        birthdayBeanDaoConfig = daoConfigMap.get(BirthdayBeanDao.class).clone();
        birthdayBeanDaoConfig.initIdentityScope(type);

        debtBeanDaoConfig = daoConfigMap.get(DebtBeanDao.class).clone();
        debtBeanDaoConfig.initIdentityScope(type);

        detailBeanDaoConfig = daoConfigMap.get(DetailBeanDao.class).clone();
        detailBeanDaoConfig.initIdentityScope(type);

        diaryBeanDaoConfig = daoConfigMap.get(DiaryBeanDao.class).clone();
        diaryBeanDaoConfig.initIdentityScope(type);

        dreamBeanDaoConfig = daoConfigMap.get(DreamBeanDao.class).clone();
        dreamBeanDaoConfig.initIdentityScope(type);

        dreamDetailBeanDaoConfig = daoConfigMap.get(DreamDetailBeanDao.class).clone();
        dreamDetailBeanDaoConfig.initIdentityScope(type);

        importantBeanDaoConfig = daoConfigMap.get(ImportantBeanDao.class).clone();
        importantBeanDaoConfig.initIdentityScope(type);

        lockBeanDaoConfig = daoConfigMap.get(LockBeanDao.class).clone();
        lockBeanDaoConfig.initIdentityScope(type);

        payBeanDaoConfig = daoConfigMap.get(PayBeanDao.class).clone();
        payBeanDaoConfig.initIdentityScope(type);

        payDetailBeanDaoConfig = daoConfigMap.get(PayDetailBeanDao.class).clone();
        payDetailBeanDaoConfig.initIdentityScope(type);

        planBeanDaoConfig = daoConfigMap.get(PlanBeanDao.class).clone();
        planBeanDaoConfig.initIdentityScope(type);

        planDetailBeanDaoConfig = daoConfigMap.get(PlanDetailBeanDao.class).clone();
        planDetailBeanDaoConfig.initIdentityScope(type);

        sameDetailBeanDaoConfig = daoConfigMap.get(SameDetailBeanDao.class).clone();
        sameDetailBeanDaoConfig.initIdentityScope(type);

        sameTitleBeanDaoConfig = daoConfigMap.get(SameTitleBeanDao.class).clone();
        sameTitleBeanDaoConfig.initIdentityScope(type);

        // The same clone-then-init step applies to the DAOs used here without an import, which
        // therefore resolve from this package rather than the SQL subpackage.
        timesBeanDaoConfig = daoConfigMap.get(TimesBeanDao.class).clone();
        timesBeanDaoConfig.initIdentityScope(type);

        typeIncomeBeanDaoConfig = daoConfigMap.get(TypeIncomeBeanDao.class).clone();
        typeIncomeBeanDaoConfig.initIdentityScope(type);

        typeOutBeanDaoConfig = daoConfigMap.get(TypeOutBeanDao.class).clone();
        typeOutBeanDaoConfig.initIdentityScope(type);

        // Each DAO reads the identity scope from its config when constructed, so the
        // initIdentityScope calls above must run first. Otherwise the DAO would keep no cache, or
        // a stale one. Passing this lets each DAO reach its owning session.
        sameBeanDao = new SameBeanDao(sameBeanDaoConfig, this);
        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        accountPictureBeanDao = new AccountPictureBeanDao(accountPictureBeanDaoConfig, this);
        birthdayBeanDao = new BirthdayBeanDao(birthdayBeanDaoConfig, this);
        debtBeanDao = new DebtBeanDao(debtBeanDaoConfig, this);
        detailBeanDao = new DetailBeanDao(detailBeanDaoConfig, this);
        diaryBeanDao = new DiaryBeanDao(diaryBeanDaoConfig, this);
        dreamBeanDao = new DreamBeanDao(dreamBeanDaoConfig, this);
        dreamDetailBeanDao = new DreamDetailBeanDao(dreamDetailBeanDaoConfig, this);
        importantBeanDao = new ImportantBeanDao(importantBeanDaoConfig, this);
        lockBeanDao = new LockBeanDao(lockBeanDaoConfig, this);
        payBeanDao = new PayBeanDao(payBeanDaoConfig, this);
        payDetailBeanDao = new PayDetailBeanDao(payDetailBeanDaoConfig, this);
        planBeanDao = new PlanBeanDao(planBeanDaoConfig, this);
        planDetailBeanDao = new PlanDetailBeanDao(planDetailBeanDaoConfig, this);
        sameDetailBeanDao = new SameDetailBeanDao(sameDetailBeanDaoConfig, this);
        sameTitleBeanDao = new SameTitleBeanDao(sameTitleBeanDaoConfig, this);
        timesBeanDao = new TimesBeanDao(timesBeanDaoConfig, this);
        typeIncomeBeanDao = new TypeIncomeBeanDao(typeIncomeBeanDaoConfig, this);
        typeOutBeanDao = new TypeOutBeanDao(typeOutBeanDaoConfig, this);

        // registerDao maps each entity class to its DAO, so base methods such as insert(entity) or
        // load(Class, key) find the right DAO from the object's class. An entity left out here
        // makes those generic calls fail for its type while its own DAO still works.
        registerDao(SameBean.class, sameBeanDao);
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(AccountPictureBean.class, accountPictureBeanDao);
        registerDao(BirthdayBean.class, birthdayBeanDao);
        registerDao(DebtBean.class, debtBeanDao);
        registerDao(DetailBean.class, detailBeanDao);
        registerDao(DiaryBean.class, diaryBeanDao);
        registerDao(DreamBean.class, dreamBeanDao);
        registerDao(DreamDetailBean.class, dreamDetailBeanDao);
        registerDao(ImportantBean.class, importantBeanDao);
        registerDao(LockBean.class, lockBeanDao);
        registerDao(PayBean.class, payBeanDao);
        registerDao(PayDetailBean.class, payDetailBeanDao);
        registerDao(PlanBean.class, planBeanDao);
        registerDao(PlanDetailBean.class, planDetailBeanDao);
        registerDao(SameDetailBean.class, sameDetailBeanDao);
        registerDao(SameTitleBean.class, sameTitleBeanDao);
        registerDao(TimesBean.class, timesBeanDao);
        registerDao(TypeIncomeBean.class, typeIncomeBeanDao);
        registerDao(TypeOutBean.class, typeOutBeanDao);
    }
    
    /**
     * Empties every table's entity cache so later loads re-read rows from the database, for
     * example after rows were changed through another session. It does not touch stored data.
     * Under IdentityScopeType.None there is no cache, and each call does nothing.
     */
    public void clear() {
        sameBeanDaoConfig.clearIdentityScope();
        accountBeanDaoConfig.clearIdentityScope();
        accountPictureBeanDaoConfig.clearIdentityScope();
        birthdayBeanDaoConfig.clearIdentityScope();
        debtBeanDaoConfig.clearIdentityScope();
        detailBeanDaoConfig.clearIdentityScope();
        diaryBeanDaoConfig.clearIdentityScope();
        dreamBeanDaoConfig.clearIdentityScope();
        dreamDetailBeanDaoConfig.clearIdentityScope();
        importantBeanDaoConfig.clearIdentityScope();
        lockBeanDaoConfig.clearIdentityScope();
        payBeanDaoConfig.clearIdentityScope();
        payDetailBeanDaoConfig.clearIdentityScope();
        planBeanDaoConfig.clearIdentityScope();
        planDetailBeanDaoConfig.clearIdentityScope();
        sameDetailBeanDaoConfig.clearIdentityScope();
        sameTitleBeanDaoConfig.clearIdentityScope();
        timesBeanDaoConfig.clearIdentityScope();
        typeIncomeBeanDaoConfig.clearIdentityScope();
        typeOutBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO made in the constructor, so repeated calls share one
     * cache. A DAO fetched from a different session keeps its own separate cache.
     */
    public SameBeanDao getSameBeanDao() {
        return sameBeanDao;
    }

    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public AccountPictureBeanDao getAccountPictureBeanDao() {
        return accountPictureBeanDao;
    }

    public BirthdayBeanDao getBirthdayBeanDao() {
        return birthdayBeanDao;
    }

    public DebtBeanDao getDebtBeanDao() {
        return debtBeanDao;
    }

    public DetailBeanDao getDetailBeanDao() {
        return detailBeanDao;
    }

    public DiaryBeanDao getDiaryBeanDao() {
        return diaryBeanDao;
    }

    public DreamBeanDao getDreamBeanDao() {
        return dreamBeanDao;
    }

    public DreamDetailBeanDao getDreamDetailBeanDao() {
        return dreamDetailBeanDao;
    }

    public ImportantBeanDao getImportantBeanDao() {
        return importantBeanDao;
    }

    public LockBeanDao getLockBeanDao() {
        return lockBeanDao;
    }

    public PayBeanDao getPayBeanDao() {
        return payBeanDao;
    }

    public PayDetailBeanDao getPayDetailBeanDao() {
        return payDetailBeanDao;
    }

    public PlanBeanDao getPlanBeanDao() {
        return planBeanDao;
    }

    public PlanDetailBeanDao getPlanDetailBeanDao() {
        return planDetailBeanDao;
    }

    public SameDetailBeanDao getSameDetailBeanDao() {
        return sameDetailBeanDao;
    }

    public SameTitleBeanDao getSameTitleBeanDao() {
        return sameTitleBeanDao;
    }

    public TimesBeanDao getTimesBeanDao() {
        return timesBeanDao;
    }

    public TypeIncomeBeanDao getTypeIncomeBeanDao() {
        return typeIncomeBeanDao;
    }

    /**
     * A new table needs a config field, a DAO field, a clone-and-init step, a DAO construction, a
     * registerDao call and a getter here, plus matching entries in DaoMaster.
     */
    public TypeOutBeanDao getTypeOutBeanDao() {
        return typeOutBeanDao;
    }

}
