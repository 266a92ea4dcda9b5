/*
 * Write-only request carrying feedback for one order: an orderId plus a list of entries. Each
 * entry pairs a text comment, with item id, picture reference, content and an anonymous flag, with
 * a score set holding a commodity id and three int scores. Nothing reads these values back in
 * Java, so they leave only through a serializer that reads fields. Ints left unset stay 0, so an
 * entry built without scores sends zeros.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class OrderCommentBean {
    private String orderId;
    private List<DtoListBean> dtoList;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The list is stored by reference, not copied. Changes to it before the request is serialized
     * show up in the request.
     */
    public void setDtoList(List<DtoListBean> dtoList) {
        this.dtoList = dtoList;
    }

    /**
     * One list element. Either part may be left null, because nothing here requires both to be
     * set.
     */
    public static class DtoListBean {
        private CommentCreateReqDTOBean commentCreateReqDTO;
        private EvaluationCreateReqDTOBean evaluationCreateReqDTO;

        public void setCommentCreateReqDTO(CommentCreateReqDTOBean commentCreateReqDTO) {
            this.commentCreateReqDTO = commentCreateReqDTO;
        }

        public void setEvaluationCreateReqDTO(EvaluationCreateReqDTOBean evaluationCreateReqDTO) {
            this.evaluationCreateReqDTO = evaluationCreateReqDTO;
        }

        public static class CommentCreateReqDTOBean {
            /**
             * An int rather than a boolean, so callers choose the numeric encoding. It is 0 when
             * unset.
             */
            private int anonymous;
            private String itemPicUrl;
            private String itemId;
            private String content;

            public void setAnonymous(int anonymous) {
                this.anonymous = anonymous;
            }

            public void setItemPicUrl(String itemPicUrl) {
                this.itemPicUrl = itemPicUrl;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class EvaluationCreateReqDTOBean {
            private String commodityId;
            /**
             * The three scores are independent ints with no range check. Any int, including a
             * negative one, is sent as given.
             */
            private int matchScore;
            private int productScore;
            private int serviceScore;

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public void setMatchScore(int matchScore) {
                this.matchScore = matchScore;
            }

            public void setProductScore(int productScore) {
                this.productScore = productScore;
            }

            public void setServiceScore(int serviceScore) {
                this.serviceScore = serviceScore;
            }
        }
    }
}
