/*
 * Declares a view contract with eleven no-argument callbacks covering a payment flow: choosing a
 * method, processing, result, failure, cancel, pending, amount, confirmation, invoice, coupon and
 * balance. None takes an argument, so these calls carry no payment data themselves. All eleven are
 * abstract, so a view must implement each one.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsPayWrapper {

    /**
     * The outcome states (result, failure, cancel, pending and confirm) are separate callbacks, so
     * a change to how outcomes display may need edits in several of them.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 内容资讯——资讯订购——选择支付方式
         */
        void showPayMethods();

        /**
         * 内容资讯——资讯订购——支付处理中
         */
        void showPayProcessing();

        /**
         * 内容资讯——资讯订购——支付结果
         */
        void showPayResult();

        /**
         * 内容资讯——资讯订购——支付失败
         */
        void showPayFailure();

        /**
         * 内容资讯——资讯订购——支付取消
         */
        void showPayCancel();

        /**
         * 内容资讯——资讯订购——支付待查
         */
        void showPayPending();

        /**
         * 内容资讯——资讯订购——支付金额计算
         */
        void showPayAmount();

        /**
         * 展示内容资讯——资讯订购——支付成功确认
         */
        void showPayConfirm();

        /**
         * 内容资讯——资讯订购——填写发票
         */
        void showPayReceipt();

        /**
         * 内容资讯——资讯订购——使用优惠券
         */
        void showPayCoupon();

        /**
         * 内容资讯——资讯订购——使用余额充值
         */
        void showPayBalance();
    }

    interface Presenter extends IBasePresenter {

    }
}
