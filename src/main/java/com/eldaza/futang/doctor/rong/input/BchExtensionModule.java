/*
 * Builds the chat input panel's plugin list by taking the kit's default list, emptying it and
 * refilling it with this app's plugins. The order of the adds below is the order of the returned
 * list.
 */
package com.eldaza.futang.doctor.rong.input;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class BchExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {

        //宫格列表显示 input
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        //清空默认配置
        pluginModules.clear();
        // The defaults were cleared just above, so only the modules added from here on are
        // offered.
        pluginModules.add(new NoAnswerModule());
        //拨打电话
        pluginModules.add(new CallPhoneModule());
        //处方
        pluginModules.add(new RecipeModule());
        //营养品
        pluginModules.add(new HealthProductModule());
        //相册
        pluginModules.add(new ImageModule());
        //常用语
        pluginModules.add(new CommonModule());
        //文件
        pluginModules.add(new FileModule());
        //视频
        pluginModules.add(new CourseModule());
        //结束问诊
        pluginModules.add(new CloseModule());
        pluginModules.add(new QuitModule());
        new SightModule();
        //赠送问诊
        IPluginModule continueModel = new ContinueInquiringModule();

        // continueModel is added only for group and private conversations. A private chat
        // therefore gets 13 entries and any other conversation type gets 12.
        if (Conversation.ConversationType.GROUP == conversationType) {
            pluginModules.add(continueModel);
        } else if (Conversation.ConversationType.PRIVATE == conversationType) {
            pluginModules.add(continueModel);
        }

        pluginModules.add(new NewArticleModule());
        //聊天记录
        pluginModules.add(new HistoryMessageModule());

        return pluginModules;
    }
}
