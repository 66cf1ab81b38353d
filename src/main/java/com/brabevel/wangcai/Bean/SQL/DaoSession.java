/*
 * Holds one live DAO per entity type, all sharing one database connection and the identity-scope
 * type chosen when the session was made. DaoMaster.newSession passes in its map of prepared
 * DaoConfig objects. For each entity the constructor clones the config, gives the clone its own
 * identity scope, builds the DAO on it and registers the DAO under its entity class, so the
 * generic AbstractDaoSession methods can route an entity to the right DAO. Callers such as
 * BirthdayBeanSqlUtil fetch a DAO through its getter and keep it, and clear empties every cache
 * without touching the database. PiggyBean and RepayBean, with their DAOs, come from the sql
 * subpackage; the other entities share this package.
 */
package com.brabevel.wangcai.Bean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.brabevel.wangcai.Bean.SQL.sql.PiggyBean;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBeanDao;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBean;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBeanDao;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each DAO is created once in the constructor and returned unchanged by its getter, so every
     * caller of one session shares one DAO instance per entity.
     */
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
    private final PiggyBeanDao piggyBeanDao;
    private final PlanBeanDao planBeanDao;
    private final PlanDetailBeanDao planDetailBeanDao;
    private final RepayBeanDao repayBeanDao;
    private final SameBeanDao sameBeanDao;
    private final SameDetailBeanDao sameDetailBeanDao;
    private final SameTitleBeanDao sameTitleBeanDao;
    private final TimesBeanDao timesBeanDao;
    private final TypeIncomeBeanDao typeIncomeBeanDao;
    private final TypeOutBeanDao typeOutBeanDao;

    /**
     * Each config is this session's own copy of the master's config and carries the identity scope
     * that its DAO uses as a cache and that clear empties.
     */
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
    private final DaoConfig piggyBeanDaoConfig;
    private final DaoConfig planBeanDaoConfig;
    private final DaoConfig planDetailBeanDaoConfig;
    private final DaoConfig repayBeanDaoConfig;
    private final DaoConfig sameBeanDaoConfig;
    private final DaoConfig sameDetailBeanDaoConfig;
    private final DaoConfig sameTitleBeanDaoConfig;
    private final DaoConfig timesBeanDaoConfig;
    private final DaoConfig typeIncomeBeanDaoConfig;
    private final DaoConfig typeOutBeanDaoConfig;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * provides; a missing entry makes get return null and the clone call throw
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Stores the connection through which every DAO of this session runs its SQL.
        super(db);

        // Cloning leaves the master's shared config untouched, so two sessions from one DaoMaster
        // never share a cache.
        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        // With the Session type the new scope caches entities by primary key, so within this
        // session a second load of a key returns the object from the first load; with None no
        // scope is kept.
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

        piggyBeanDaoConfig = daoConfigMap.get(PiggyBeanDao.class).clone();
        piggyBeanDaoConfig.initIdentityScope(type);

        planBeanDaoConfig = daoConfigMap.get(PlanBeanDao.class).clone();
        planBeanDaoConfig.initIdentityScope(type);

        planDetailBeanDaoConfig = daoConfigMap.get(PlanDetailBeanDao.class).clone();
        planDetailBeanDaoConfig.initIdentityScope(type);

        repayBeanDaoConfig = daoConfigMap.get(RepayBeanDao.class).clone();
        repayBeanDaoConfig.initIdentityScope(type);

        sameBeanDaoConfig = daoConfigMap.get(SameBeanDao.class).clone();
        sameBeanDaoConfig.initIdentityScope(type);

        sameDetailBeanDaoConfig = daoConfigMap.get(SameDetailBeanDao.class).clone();
        sameDetailBeanDaoConfig.initIdentityScope(type);

        sameTitleBeanDaoConfig = daoConfigMap.get(SameTitleBeanDao.class).clone();
        sameTitleBeanDaoConfig.initIdentityScope(type);

        timesBeanDaoConfig = daoConfigMap.get(TimesBeanDao.class).clone();
        timesBeanDaoConfig.initIdentityScope(type);

        typeIncomeBeanDaoConfig = daoConfigMap.get(TypeIncomeBeanDao.class).clone();
        typeIncomeBeanDaoConfig.initIdentityScope(type);

        typeOutBeanDaoConfig = daoConfigMap.get(TypeOutBeanDao.class).clone();
        typeOutBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready; each takes its own config and a
        // reference to this session.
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
        piggyBeanDao = new PiggyBeanDao(piggyBeanDaoConfig, this);
        planBeanDao = new PlanBeanDao(planBeanDaoConfig, this);
        planDetailBeanDao = new PlanDetailBeanDao(planDetailBeanDaoConfig, this);
        repayBeanDao = new RepayBeanDao(repayBeanDaoConfig, this);
        sameBeanDao = new SameBeanDao(sameBeanDaoConfig, this);
        sameDetailBeanDao = new SameDetailBeanDao(sameDetailBeanDaoConfig, this);
        sameTitleBeanDao = new SameTitleBeanDao(sameTitleBeanDaoConfig, this);
        timesBeanDao = new TimesBeanDao(timesBeanDaoConfig, this);
        typeIncomeBeanDao = new TypeIncomeBeanDao(typeIncomeBeanDaoConfig, this);
        typeOutBeanDao = new TypeOutBeanDao(typeOutBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so session calls such as insert(entity)
        // or load(EntityClass, key) find the DAO from the object's class; an entity left out here
        // makes those calls fail with an exception.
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
        registerDao(PiggyBean.class, piggyBeanDao);
        registerDao(PlanBean.class, planBeanDao);
        registerDao(PlanDetailBean.class, planDetailBeanDao);
        registerDao(RepayBean.class, repayBeanDao);
        registerDao(SameBean.class, sameBeanDao);
        registerDao(SameDetailBean.class, sameDetailBeanDao);
        registerDao(SameTitleBean.class, sameTitleBeanDao);
        registerDao(TimesBean.class, timesBeanDao);
        registerDao(TypeIncomeBean.class, typeIncomeBeanDao);
        registerDao(TypeOutBean.class, typeOutBeanDao);
    }
    
    /**
     * Empties every identity scope, so later loads read rows from the database again and build new
     * objects instead of returning cached ones; stored data is not changed, and objects callers
     * already hold keep their current field values.
     */
    public void clear() {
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
        piggyBeanDaoConfig.clearIdentityScope();
        planBeanDaoConfig.clearIdentityScope();
        planDetailBeanDaoConfig.clearIdentityScope();
        repayBeanDaoConfig.clearIdentityScope();
        sameBeanDaoConfig.clearIdentityScope();
        sameDetailBeanDaoConfig.clearIdentityScope();
        sameTitleBeanDaoConfig.clearIdentityScope();
        timesBeanDaoConfig.clearIdentityScope();
        typeIncomeBeanDaoConfig.clearIdentityScope();
        typeOutBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Getters only return the DAOs built in the constructor, so repeated calls on one session give
     * the same instance.
     */
    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public AccountPictureBeanDao getAccountPictureBeanDao() {
        return accountPictureBeanDao;
    }

    /**
     * BirthdayBeanSqlUtil.initDbHelp calls this and keeps the returned DAO for all its operations.
     */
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

    public PiggyBeanDao getPiggyBeanDao() {
        return piggyBeanDao;
    }

    public PlanBeanDao getPlanBeanDao() {
        return planBeanDao;
    }

    public PlanDetailBeanDao getPlanDetailBeanDao() {
        return planDetailBeanDao;
    }

    public RepayBeanDao getRepayBeanDao() {
        return repayBeanDao;
    }

    public SameBeanDao getSameBeanDao() {
        return sameBeanDao;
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
     * A new entity needs its own DAO field, config field, clone and scope step, construction,
     * registration, clear line and getter in this class, in addition to the lists in DaoMaster.
     */
    public TypeOutBeanDao getTypeOutBeanDao() {
        return typeOutBeanDao;
    }

}
