/*
 * Carries the parameters of one paged recipe request as an immutable value: page number, page size
 * and optional filters for query text, categories, user, type and collection. Instances are made
 * only through the nested Builder, whose values the private constructor copies field by field.
 * Because of that copy, later builder changes do not affect an object already built. Unset string
 * filters stay null, the page defaults to 0 and the page size defaults to 20.
 */
package com.quarilin.android.pojo.po;

public class RecipesPageRequestParameters {

    private final int page;
    private final int limit;

    private final String query;
    private final String categoriesId;
    private final String userId;
    private final String type;
    private final String collectionId;

    /**
     * Copies every builder field, so the same builder can be changed and built again without
     * altering earlier results.
     */
    private RecipesPageRequestParameters(Builder builder) {
        page = builder.page;
        limit = builder.limit;
        query = builder.query;
        categoriesId = builder.categoriesId;
        userId = builder.userId;
        type = builder.type;
        collectionId = builder.collectionId;
    }

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public String getQuery() {
        return query;
    }

    public String getCategoriesId() {
        return categoriesId;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getCollectionId() {
        return collectionId;
    }

    @Override
    public String toString() {
        return "RecipesPageRequestParameters{" +
                "page=" + page +
                ", limit=" + limit +
                ", query='" + query + '\'' +
                ", categoriesId='" + categoriesId + '\'' +
                ", userId='" + userId + '\'' +
                ", type='" + type + '\'' +
                ", collectionId='" + collectionId + '\'' +
                '}';
    }

    /**
     * Each setter returns the builder itself so calls chain. For example, new
     * Builder().setPage(2).setQuery(q).build() gives page 2, limit 20 and null for the other
     * filters.
     */
    public static class Builder {
        private int page;
        private int limit;

        private String query;
        private String categoriesId;
        private String userId;
        private String type;
        private String collectionId;

        /**
         * Only the page size gets a non-zero default; a caller that never calls setLimit gets 20.
         */
        public Builder() {
            limit = 20;
        }

        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        /**
         * No range check is made, so zero or negative values pass through unchanged to the built
         * object.
         */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCategoriesId(String categoriesId) {
            this.categoriesId = categoriesId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setCollectionId(String collectionId) {
            this.collectionId = collectionId;
            return this;
        }

        /**
         * Each call returns a new object holding the builder's current values.
         */
        public RecipesPageRequestParameters build() {
            return new RecipesPageRequestParameters(this);
        }
    }
}
