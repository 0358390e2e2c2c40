/*
 * Chooses which plugin buttons the RongIM chat extension panel offers and installs them.
 * switchConfig picks an ordered list by conversation type and a few 0/1 flags, switchRemoteConfig
 * picks one for remote consultations by doctor role, and both turn numeric ids into fresh module
 * instances through assembleModule. switchConfigInternal then swaps the registered default
 * extension for an ExtensionModule holding that list. Because ExtensionModule is itself a
 * DefaultExtensionModule, each later call replaces the one installed before; if no
 * DefaultExtensionModule is registered, nothing changes.
 */
package com.eldaza.futang.doctor.utils;

import com.eldaza.futang.doctor.rong.input.ApplyRefundModule;
import com.eldaza.futang.doctor.rong.input.CallPhoneModule;
import com.eldaza.futang.doctor.rong.input.CloseModule;
import com.eldaza.futang.doctor.rong.input.CloseRemoteModule;
import com.eldaza.futang.doctor.rong.input.CloseReportModule;
import com.eldaza.futang.doctor.rong.input.CommonModule;
import com.eldaza.futang.doctor.rong.input.ComplaintModule;
import com.eldaza.futang.doctor.rong.input.ContinueInquiringModule;
import com.eldaza.futang.doctor.rong.input.CourseModule;
import com.eldaza.futang.doctor.rong.input.FileModule;
import com.eldaza.futang.doctor.rong.input.GrowthHormoneModule;
import com.eldaza.futang.doctor.rong.input.HandleReferralModule;
import com.eldaza.futang.doctor.rong.input.HealthProductModule;
import com.eldaza.futang.doctor.rong.input.HistoryMessageModule;
import com.eldaza.futang.doctor.rong.input.ImageModule;
import com.eldaza.futang.doctor.rong.input.InviteRegisterModule;
import com.eldaza.futang.doctor.rong.input.MyAudioModule;
import com.eldaza.futang.doctor.rong.input.MyVideoModule;
import com.eldaza.futang.doctor.rong.input.NewArticleModule;
import com.eldaza.futang.doctor.rong.input.NoAnswerModule;
import com.eldaza.futang.doctor.rong.input.PreConsultationModule;
import com.eldaza.futang.doctor.rong.input.QuitModule;
import com.eldaza.futang.doctor.rong.input.RecipeModule;
import com.eldaza.futang.doctor.rong.input.SightModule;
import com.eldaza.futang.doctor.rong.input.UpdateCallPhoneModule;
import com.eldaza.futang.doctor.rong.input.VisitPlanModule;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ChatExtConfigSwitcher {
    /**
     * 0.使用语音    1.拨打电话    2.处方    3.保健品   4.图片     5.常用语    6.发送文件
     * 7.发送课程     8.关闭会话    9.退出会话     10.交流病灶     11.继续问诊邀请   12.资讯/科普
     * 13.聊天记录 14.关闭报告单问诊
     * 15 我的语音
     * 16 我的音视频
     * 17.申请退款
     * 18 处理转诊
     * 19 关闭远程问诊
     * 20 变更通话方式
     * 21 随访计划
     * 22 投诉
     * 23 预问诊
     * 24 生长激素
     * 25 邀约注册
     */
    public static void switchConfig(int conversationType,int allowChangeCommunicateMethod,int orderGrowthHormone,int showPsInviteBtn) {
        // Only the value 1 enables an optional module; any other flag value leaves it out, and
        // allowChangeCommunicateMethod is read only for type 9. The order of additions is the
        // order the modules are handed to the extension.
        List<IPluginModule> iPluginModules =new ArrayList<>();
        switch (conversationType){

            // Example: type 1 with orderGrowthHormone 1 and showPsInviteBtn 0 yields 18 modules,
            // the 17 fixed ones plus growth hormone right after the health-product entry; with
            // both flags at 1 it yields 19.
            case 1:
                iPluginModules.add(assembleModule(0));//使用语音
                iPluginModules.add(assembleModule(2));//处方
                iPluginModules.add(assembleModule(3));//保健品
                if (orderGrowthHormone == 1) {
                    iPluginModules.add(assembleModule(24));//生长激素
                }
                iPluginModules.add(assembleModule(4));//图片
                iPluginModules.add(assembleModule(10));//交流病灶
                iPluginModules.add(assembleModule(5));//常用语
                iPluginModules.add(assembleModule(1));//通话
                iPluginModules.add(assembleModule(11));//继续问诊邀请
                iPluginModules.add(assembleModule(8));//关闭会话
                iPluginModules.add(assembleModule(9));//退出会话
                if (showPsInviteBtn == 1) {
                    iPluginModules.add(assembleModule(25));//邀约注册
                }
                iPluginModules.add(assembleModule(23));//预问诊
                iPluginModules.add(assembleModule(21));//随访计划
                iPluginModules.add(assembleModule(12));//教育内容
                iPluginModules.add(assembleModule(6));  //文件
                iPluginModules.add(assembleModule(7));  //课程
                iPluginModules.add(assembleModule(13)); //历史消息
                iPluginModules.add(assembleModule(22)); //投诉
                break;
            // Type 5 ignores all three flags and is the only case here that offers closing a
            // report consultation (14).
            case 5: //报告
                iPluginModules.add(assembleModule(0)); //使用语音
                iPluginModules.add(assembleModule(2)); //处方
                iPluginModules.add(assembleModule(3));  //保健品
                iPluginModules.add(assembleModule(4));  //图片
                iPluginModules.add(assembleModule(5));  //常用语
                iPluginModules.add(assembleModule(6));  //文件
                iPluginModules.add(assembleModule(7));  //课程
                iPluginModules.add(assembleModule(12));  //教育内容
                iPluginModules.add(assembleModule(13));  //历史消息
                iPluginModules.add(assembleModule(14));  //关闭报告单
                iPluginModules.add(assembleModule(21)); //随访计划
                iPluginModules.add(assembleModule(22)); //投诉
                break;
            // Type 9 leads with the call entry (1) instead of voice (0), can add the call-method
            // change right after it, and omits pre-consultation (23); otherwise its list matches
            // type 1 in content and order.
            case 9:
                iPluginModules.add(assembleModule(1));  //通话
                if (allowChangeCommunicateMethod == 1) {
                    iPluginModules.add(assembleModule(20)); //变更通话方式
                }
                iPluginModules.add(assembleModule(2));  //处方
                iPluginModules.add(assembleModule(3));  //保健品
                if (orderGrowthHormone == 1) {
                    iPluginModules.add(assembleModule(24));//生长激素
                }
                iPluginModules.add(assembleModule(4));  //图片
                iPluginModules.add(assembleModule(10)); //交流病灶
                iPluginModules.add(assembleModule(5));  //常用语
                iPluginModules.add(assembleModule(11));  //继续问诊邀请
                iPluginModules.add(assembleModule(8));  //关闭会话
                iPluginModules.add(assembleModule(9));  //退出会话
                if (showPsInviteBtn == 1) {
                    iPluginModules.add(assembleModule(25));//邀约注册
                }
                iPluginModules.add(assembleModule(21)); //随访计划
                iPluginModules.add(assembleModule(12)); //教育内容
                iPluginModules.add(assembleModule(6));  //文件
                iPluginModules.add(assembleModule(7));  //课程
                iPluginModules.add(assembleModule(13)); //历史消息
                iPluginModules.add(assembleModule(22)); //投诉
                break;
            // Type 17 gets only modules 15 and 16 and ignores every flag.
            case 17:
                iPluginModules.add(assembleModule(15)); //我的语音
                iPluginModules.add(assembleModule(16)); //我的音视频
                break;
            // Type 32 is a shorter list in which only the growth-hormone flag is honoured.
            case 32:
                iPluginModules.add(assembleModule(0)); //使用语音
                iPluginModules.add(assembleModule(2)); //处方
                iPluginModules.add(assembleModule(3));  //保健品
                if (orderGrowthHormone == 1) {
                    iPluginModules.add(assembleModule(24));//生长激素
                }
                iPluginModules.add(assembleModule(4));  //图片
                iPluginModules.add(assembleModule(5));  //常用语
                iPluginModules.add(assembleModule(8));  //关闭会话
                iPluginModules.add(assembleModule(9));  //退出会话
                iPluginModules.add(assembleModule(13));  //历史消息
                iPluginModules.add(assembleModule(22)); //投诉
                break;
            case 41:
                iPluginModules.add(assembleModule(2)); //处方
                break;
            case 50:
                iPluginModules.add(assembleModule(4));  //图片
                iPluginModules.add(assembleModule(22)); //投诉
                break;
            // Any other type, including 0 or negative values, falls back to the image module
            // alone, so the panel is never left empty.
            default: //兜底的情况（图片）
                iPluginModules.add(assembleModule(4)); //图片
                break;
        }
        // Every id used above is handled by assembleModule, so the list holds no null entries even
        // though this path does not filter them.
        switchConfigInternal(iPluginModules);
    }

    /**
     * 远程会诊的扩展面板配置
     */
    public static void switchRemoteConfig(int doctorRoleInRemote, int isRemoteConsultationOder) {

        // Role 2 always gets referral handling (18), plus refund (17) unless
        // isRemoteConsultationOder is 1; any other role gets closing the remote consultation (19)
        // instead. Example: role 2 with order flag 0 gives ids 4, 15, 16, 6, 17, 18 in that order.
        if (doctorRoleInRemote == 2) {
            if (isRemoteConsultationOder == 1) {
                int[] configIds = {4, 15, 16, 6, 18};
                List<IPluginModule> iPluginModules = assembleConfig(configIds);
                switchConfigInternal(iPluginModules);
            } else {
                int[] configIds = {4, 15, 16, 6, 17, 18};
                List<IPluginModule> iPluginModules = assembleConfig(configIds);
                switchConfigInternal(iPluginModules);
            }
        } else {
            int[] configIds = {4, 15, 16, 6, 19};
            List<IPluginModule> iPluginModules = assembleConfig(configIds);
            switchConfigInternal(iPluginModules);
        }
    }


    /**
     * Converts ids in array order and drops any id assembleModule does not know; the null check
     * and the add each call assembleModule, so the added instance is a second, separate object.
     */
    private static List<IPluginModule> assembleConfig(int[] configIds) {

        List<IPluginModule> iPluginModules = new ArrayList<>();
        for (int id : configIds) {
            if (assembleModule(id) != null) {
                iPluginModules.add(assembleModule(id));
            }
        }
        return iPluginModules;
    }

    /**
     * Returns a new instance on every call; ids outside 0 to 25 return null.
     */
    private static IPluginModule assembleModule(int id) {
        switch (id) {
            case 0:
                return new NoAnswerModule(); //使用语音
            case 1:
                return new CallPhoneModule(); //拨打电话
            case 2: //处方
                return new RecipeModule();
            case 3: //保健品
                return new HealthProductModule();
            case 4: //图片
                return new ImageModule();
            case 5: //常用语
                return new CommonModule();
            case 6: //文件
                return new FileModule();
            case 7: //课程
                return new CourseModule();
            case 8: //关闭会话
                return new CloseModule();
            case 9: //退出会话
                return new QuitModule();
            case 10: //交流病灶
                return new SightModule();
            case 11: //继续问诊邀请
                return new ContinueInquiringModule();
            case 12: //资讯
                return new NewArticleModule();
            case 13: //聊天记录
                return new HistoryMessageModule();
            case 14: //关闭报告单问诊
                return new CloseReportModule();
            case 15: //我的语音
                return new MyAudioModule();
            case 16: //我的音视频
                return new MyVideoModule();
            case 17: //申请退款
                return new ApplyRefundModule();
            case 18: //处理转诊
                return new HandleReferralModule();
            case 19: //关闭远程问诊
                return new CloseRemoteModule();
            case 20: //变更通话方式
                return new UpdateCallPhoneModule();
            case 21: //随访计划
                return new VisitPlanModule();
            case 22: //投诉
                return new ComplaintModule();
            case 23: //预问诊
                return new PreConsultationModule();
            case 24: //生长激素
                return new GrowthHormoneModule();
            case 25: //邀约注册
                return new InviteRegisterModule();
            default:
                return null;
        }
    }


    private static void switchConfigInternal(List<IPluginModule> modules) {
        // The loop replaces only the first DefaultExtensionModule found; after an earlier switch
        // this is normally the ExtensionModule registered then, since it extends
        // DefaultExtensionModule and the original was unregistered.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();

        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }

            // If the list is null or holds no DefaultExtensionModule, the chosen modules are
            // discarded and the panel keeps its current setup.
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                ExtensionModule chlHwExtensionModule = new ExtensionModule(modules);
                RongExtensionManager.getInstance().registerExtensionModule(chlHwExtensionModule);
            }
        }
    }

    /**
     * 自定义ExtensionModule
     */
    private static class ExtensionModule extends DefaultExtensionModule {

        /**
         * Holds the caller's list itself rather than a copy; getPluginModules returns and may
         * shrink this same list.
         */
        private final List<IPluginModule> modules;

        ExtensionModule(List<IPluginModule> iPluginModules) {
            this.modules = iPluginModules;
        }
        @Override
        public List<IPluginModule> getPluginModules(final Conversation.ConversationType conversationType) {
            // Looks up the continue-inquiry module; for conversation types other than GROUP and
            // PRIVATE it is removed from the stored list itself, so it stays gone for every later
            // call, even for a GROUP or PRIVATE conversation, until the next switch installs a new
            // list.
            IPluginModule pluginModule = null;
            for (IPluginModule module : modules) {
                if (module instanceof ContinueInquiringModule) {
                    pluginModule = module;
                    break;
                }
            }

            if (pluginModule != null) {
                if (conversationType != Conversation.ConversationType.GROUP && conversationType != Conversation.ConversationType.PRIVATE) {
                    modules.remove(pluginModule);
                }
            }
            // Apart from that removal, conversationType has no effect: every conversation gets the
            // same list object.
            return modules;
        }

    }
}
