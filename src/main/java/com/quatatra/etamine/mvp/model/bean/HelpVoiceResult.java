package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * Voice assistant answer: the pages the recognised text points to, best first.
 */
public class HelpVoiceResult {
    private List<VoiceNavigationInfoDTO> voiceNavigationInfoDTOList;

    public List<VoiceNavigationInfoDTO> getVoiceNavigationInfoDTOList() {
        return voiceNavigationInfoDTOList;
    }

    /**
     * A web page (jumpUrl) or, without one, a command code.
     */
    public static class VoiceNavigationInfoDTO {
        private String jumpUrl;
        private String commandCode;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getCommandCode() {
            return commandCode;
        }
    }
}
